package app.breadcrumbs;

import pb.m_2;

public interface BreadcrumbHandler {

  /**
   * Receives a handler for breadcrumb events; implementations may decline to keep it.
   */
  void registerHandler(m_2 handler);
}

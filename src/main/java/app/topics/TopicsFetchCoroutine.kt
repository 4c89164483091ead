/*
 * Fetches topics for a request from the manager's service, allowing null.
 */
package app.topics

import app.topics.request.TopicsRequest

internal suspend fun fetchTopics(
    manager: TopicsManager,
    request: TopicsRequest,
): TopicsResponse? = manager.topicsService.getTopics(request)

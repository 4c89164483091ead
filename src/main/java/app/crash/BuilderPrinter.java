/*
 * A Printer that appends each line it receives, plus a newline, to the given StringBuilder.
 */
package app.crash;

import android.util.Printer;

public final class BuilderPrinter implements Printer {

  public final StringBuilder builder;

  public BuilderPrinter(StringBuilder builder) {
    this.builder = builder;
  }

  @Override
  public void println(final String x) {
    builder.append(x).append("\n");
  }
}

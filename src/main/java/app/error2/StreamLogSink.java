/*
 * Prints each processed string as one line to its sink: kind 0 casts the sink to PrintStream, and
 * any other kind casts it to PrintWriter.
 */
package app.error2;

import java.io.PrintStream;
import java.io.PrintWriter;

import common.CoroutineUtils;

public final class StreamLogSink extends CoroutineUtils {
	public final int kind;

	public final Object sink;

	public StreamLogSink(Object sink, int kind) {
		super();
		this.kind = kind;
		this.sink = sink;
	}

	@Override
	public final void process(String string) {
		// A sink whose type does not match its kind throws ClassCastException at the cast.
		switch (kind) {
			case 0:
				((PrintStream)sink).println((Object)string);
				break;
			default:
				((PrintWriter)sink).println((Object)string);
				break;
		}
	}
}

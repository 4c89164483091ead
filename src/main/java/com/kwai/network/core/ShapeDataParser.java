/*
 * Parses a JSON shape object into PathData made of a start point, a closed flag and a list of
 * CurveSegments. The object may be wrapped in an array. Keys "v", "i" and "o" hold the vertex,
 * in-tangent and out-tangent point lists, read by MiscUtils.parsePoints with the given scale; "c"
 * holds the closed flag, and any other key is skipped. Each tangent is combined with its vertex
 * through MiscUtils.addPoints to give the points of a segment.
 */
package com.kwai.network.core;

import android.graphics.PointF;
import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ShapeDataParser implements ValueParser {
    public static final ShapeDataParser INSTANCE = new ShapeDataParser();

    @Override
    public Object parse(JsonReader jsonReader, float scale) throws IOException {
        List<PointF> vertices;
        List<PointF> inTangents;
        List<PointF> outTangents;
        boolean closed;
        if (jsonReader.peek() == JsonToken.BEGIN_ARRAY) {
            jsonReader.beginArray();
        }
        jsonReader.beginObject();
        List<PointF> parsedVertices = null;
        List<PointF> parsedInTangents = null;
        List<PointF> parsedOutTangents = null;
        boolean parsedClosed = false;
        // Each pass first copies the latest parsed values into vertices, inTangents, outTangents
        // and closed, so after the break they hold whatever the object contained; a key seen twice
        // keeps its last value.
        while (true) {
            vertices = parsedVertices;
            inTangents = parsedInTangents;
            outTangents = parsedOutTangents;
            closed = parsedClosed;
            if (!jsonReader.hasNext()) {
                break;
            }
            String name = jsonReader.nextName();
            switch (name) {
                case "i":
                    parsedInTangents = MiscUtils.parsePoints(jsonReader, scale);
                    parsedVertices = vertices;
                    parsedOutTangents = outTangents;
                    parsedClosed = closed;
                    continue;
                case "o":
                    parsedOutTangents = MiscUtils.parsePoints(jsonReader, scale);
                    parsedVertices = vertices;
                    parsedInTangents = inTangents;
                    parsedClosed = closed;
                    continue;
                case "v":
                    parsedVertices = MiscUtils.parsePoints(jsonReader, scale);
                    parsedInTangents = inTangents;
                    parsedOutTangents = outTangents;
                    parsedClosed = closed;
                    continue;
                case "c":
                    parsedClosed = jsonReader.nextBoolean();
                    parsedVertices = vertices;
                    parsedInTangents = inTangents;
                    parsedOutTangents = outTangents;
                    continue;
                default:
                    jsonReader.skipValue();
                    parsedVertices = vertices;
                    parsedInTangents = inTangents;
                    parsedOutTangents = outTangents;
                    parsedClosed = closed;
                    continue;
            }
        }
        jsonReader.endObject();
        if (jsonReader.peek() == JsonToken.END_ARRAY) {
            jsonReader.endArray();
        }
        // All three point lists are required, while a missing "c" leaves the path open.
        if (vertices == null || inTangents == null || outTangents == null) {
            throw new IllegalArgumentException("Shape data was missing information.");
        }
        // No vertices gives an empty, open path starting at (0,0).
        if (vertices.isEmpty()) {
            return new PathData(new PointF(), false, Collections.emptyList());
        }
        int size = vertices.size();
        PointF start = vertices.get(0);
        ArrayList<CurveSegment> segments = new ArrayList<>(size);
        // Segment i runs from vertex i-1 to vertex i, using the previous vertex's out-tangent and
        // this vertex's in-tangent, so the tangent lists need at least as many entries as there
        // are vertices. Three vertices give two segments when the path is open.
        for (int i = 1; i < size; i++) {
            PointF vertex = vertices.get(i);
            int previous = i - 1;
            PointF previousVertex = vertices.get(previous);
            PointF previousOut = outTangents.get(previous);
            PointF vertexIn = inTangents.get(i);
            segments.add(new CurveSegment(MiscUtils.addPoints(previousVertex, previousOut), MiscUtils.addPoints(vertex, vertexIn), vertex));
        }
        // Closing adds one segment from the last vertex back to the first, so three vertices give
        // three segments.
        if (closed) {
            PointF firstVertex = vertices.get(0);
            int last = size - 1;
            PointF lastVertex = vertices.get(last);
            PointF lastOut = outTangents.get(last);
            PointF firstIn = inTangents.get(0);
            segments.add(new CurveSegment(MiscUtils.addPoints(lastVertex, lastOut), MiscUtils.addPoints(firstVertex, firstIn), firstVertex));
        }
        return new PathData(start, closed, segments);
    }
}

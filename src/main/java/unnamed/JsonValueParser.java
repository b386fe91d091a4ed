/*
 * Turns JSON tokens from a JsonReader into points, colors and floats. parsePoint looks at the next
 * token and dispatches to one of three readers: a bare number pair, an array, or an object with x
 * and y keys. Every point path multiplies both coordinates by the scale argument. parsePointList
 * reads an outer array of inner arrays and calls parsePoint inside each one. Extra trailing values
 * in arrays are skipped, so inputs with more components still parse.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.PointF;

import androidx.annotation.ColorInt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class JsonValueParser {
    /**
     * The indices that selectName returns follow this order: 0 for x, 1 for y.
     */
    private static final JsonReader.Options POINT_KEYS = JsonReader.Options.of("x", "y");

    static List<PointF> parsePointList(JsonReader reader, float scale) throws IOException {
        List<PointF> points = new ArrayList<>();

        reader.beginArray();
        // Each inner array is opened here, so parsePoint sees a number and takes the number-pair
        // path. For [[1,2],[3,4]] with scale 2, the result is (2,4) and (6,8).
        while (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
            reader.beginArray();
            points.add(parsePoint(reader, scale));
            reader.endArray();
        }
        reader.endArray();

        return points;
    }

    private static PointF parsePointObject(JsonReader reader, float scale) throws IOException {
        float x = 0f;
        float y = 0f;
        reader.beginObject();
        while (reader.hasNext()) {
            int name = reader.selectName(POINT_KEYS);
            switch (name) {
                case 0:
                    x = parseFloatValue(reader);
                    break;
                case 1:
                    y = parseFloatValue(reader);
                    break;
                // Unknown keys are skipped along with their values, and a missing key leaves that
                // coordinate at 0.
                default:
                    reader.skipName();
                    reader.skipValue();
            }
        }
        reader.endObject();

        return new PointF(x * scale, y * scale);
    }

    private static PointF parsePointArray(JsonReader reader, float scale) throws IOException {
        reader.beginArray();
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.peek() != JsonReader.Token.END_ARRAY) {
            reader.skipValue();
        }
        reader.endArray();

        return new PointF(x * scale, y * scale);
    }

    @ColorInt
    static int parseColor(JsonReader reader) throws IOException {
        reader.beginArray();
        // Components are fractions from 0 to 1, scaled and truncated: 0.5 gives 127 and 1.0 gives
        // 255.
        int r = (int) (reader.nextDouble() * 255);
        int g = (int) (reader.nextDouble() * 255);
        int b = (int) (reader.nextDouble() * 255);
        // A fourth component, if present, is skipped, and alpha is always 255.
        while (reader.hasNext()) {
            reader.skipValue();
        }
        reader.endArray();

        return Color.argb(255, r, g, b);
    }

    static float parseFloatValue(JsonReader reader) throws IOException {
        JsonReader.Token token = reader.peek();
        switch (token) {
            case NUMBER:
                return (float) reader.nextDouble();
            // An array yields its first number, so [3, 9] reads as 3.
            case BEGIN_ARRAY:
                reader.beginArray();
                float val = (float) reader.nextDouble();
                while (reader.hasNext()) {
                    reader.skipValue();
                }
                reader.endArray();
                return val;
            default:
                throw new IllegalArgumentException("Unknown value for token of type " + token);
        }
    }

    /**
     * This runs inside an array the caller has already opened and leaves closing it to the caller;
     * it only skips the remaining values.
     */
    private static PointF parseNumberPair(JsonReader reader, float scale) throws IOException {
        float x = (float) reader.nextDouble();
        float y = (float) reader.nextDouble();
        while (reader.hasNext()) {
            reader.skipValue();
        }
        return new PointF(x * scale, y * scale);
    }

    static PointF parsePoint(JsonReader reader, float scale) throws IOException {
        switch (reader.peek()) {
            case NUMBER:
                return parseNumberPair(reader, scale);
            case BEGIN_ARRAY:
                return parsePointArray(reader, scale);
            case BEGIN_OBJECT:
                return parsePointObject(reader, scale);
            default:
                throw new IllegalArgumentException("Unknown point starts with " + reader.peek());
        }
    }
}

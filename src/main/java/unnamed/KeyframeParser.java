/*
 * Reads one keyframe object from animation JSON into an AnimationKeyframe. The result is either a
 * static value, a keyframe with one shared easing curve, or one whose easing may be split into
 * separate x and y curves. parseKeyframe is the entry point. Both animated parsers share the key
 * table jsonNames, whose order fixes the case numbers in their switches, and both pass control
 * points to createInterpolator. That method builds bezier interpolators and keeps them in a
 * class-wide cache of weak references keyed by a hash of the clamped points, guarded by the class
 * lock.
 */
package unnamed;

import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.Nullable;
import androidx.collection.SparseArrayCompat;
import androidx.core.view.animation.PathInterpolatorCompat;

import java.io.IOException;
import java.lang.ref.WeakReference;

class KeyframeParser {
  /**
   * One linear interpolator shared by every hold keyframe and by every keyframe that lacks usable
   * control points.
   */
  private static final Interpolator linearInterpolator = new LinearInterpolator();
  /**
   * Created lazily by getInterpolatorCache. Values are weak, so an interpolator can be collected
   * and is then rebuilt on the next lookup.
   */
  private static SparseArrayCompat<WeakReference<Interpolator>> interpolatorCache;
  static AnimationJsonReader.Options jsonNames,xyNames;

  static {
    // A name's position in these lists is the index selectName returns, so reordering them would
    // remap every case in both parsers. In xyNames, 0 is "x" and 1 is "y".
    jsonNames = AnimationJsonReader.Options.of("t", "s", "e", "o", "i", "h", "to", "ti");
    xyNames = AnimationJsonReader.Options.of("x", "y");
  }

  /**
   * For non-animated properties the whole value is read with the given scale and wrapped with no
   * interpolation data.
   */
  private static <T> AnimationKeyframe<T> parseSingleValue(AnimationJsonReader reader, float scale, KeyframeValueParser<T> valueFactory)
      throws IOException {
    T value = valueFactory.parse(reader, scale);
    return new AnimationKeyframe<>(value);
  }

  /**
   * Animated input with hasBezierInterpolator goes to parseBezierKeyframe, and animated input
   * without it goes to parseLegacyKeyframe. Anything not animated is read as a single value,
   * whatever hasBezierInterpolator is.
   */
  static <T> AnimationKeyframe<T> parseKeyframe(
      AnimationJsonReader reader, AnimationComposition composition, float scale, KeyframeValueParser<T> valueFactory,
      boolean animated, boolean hasBezierInterpolator) throws IOException {
    if (animated && hasBezierInterpolator) {
      return parseBezierKeyframe(composition, reader, scale, valueFactory);
    } else if (animated) {
      return parseLegacyKeyframe(composition, reader, scale, valueFactory);
    }

    return parseSingleValue(reader, scale, valueFactory);
  }

  @Nullable
  private static WeakReference<Interpolator> getCachedInterpolator(int hash) {
    synchronized (KeyframeParser.class) {
      // Reads through getInterpolatorCache, so the first lookup creates the cache, and
      // cacheInterpolator relies on that having happened.
      return getInterpolatorCache().get(hash);
    }
  }

  /**
   * Accepts keys in any order and skips unknown ones. Missing keys leave the start frame at 0 and
   * the values and points null.
   */
  private static <T> AnimationKeyframe<T> parseLegacyKeyframe(AnimationComposition composition, AnimationJsonReader reader, float scale, KeyframeValueParser<T> valueFactory) throws IOException {
    T startValue = null;
    T endValue = null;
    float startFrame = 0f;
    Interpolator interpolator = null;
    boolean hold = false;
    PointF cp1 = null;
    PointF cp2 = null;
    PointF pathCp1 = null;
    PointF pathCp2 = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(jsonNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueFactory.parse(reader, scale);
          break;
        case 2:
          endValue = valueFactory.parse(reader, scale);
          break;
        case 3:
          // Easing control points are read with scale 1, unlike the path control points "to" and
          // "ti" below, which use the given scale.
          cp1 = JsonValueParser.parsePoint(reader, 1);
          break;
        case 4:
          cp2 = JsonValueParser.parsePoint(reader, 1);
          break;
        case 5:
          // Only the integer 1 marks a hold; any other number keeps interpolation.
          hold = reader.nextInt() == 1;
          break;
        case 6:
          pathCp1 = JsonValueParser.parsePoint(reader, scale);
          break;
        case 7:
          pathCp2 = JsonValueParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    // A hold copies the start value into the end value, so the property stays constant, and linear
    // is set only as a placeholder. A curve needs both easing points; with only one, the keyframe
    // falls back to linear.
    if (hold) {
      interpolator = linearInterpolator;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = createInterpolator(cp1, cp2);
    } else {
      interpolator = linearInterpolator;
    }

    AnimationKeyframe<T> keyframe = new AnimationKeyframe<>(
        composition, startValue, endValue, interpolator, startFrame, null);
    keyframe.pathCp1 = pathCp1;
    keyframe.pathCp2 = pathCp2;

    return keyframe;
  }

  /**
   * Writes interpolatorCache directly, so the cache must already exist. createInterpolator ensures
   * this by calling getCachedInterpolator first.
   */
  private static void cacheInterpolator(int hash, WeakReference<Interpolator> interpolator) {
    synchronized (KeyframeParser.class) {
      interpolatorCache.put(hash, interpolator);
    }
  }

  private static SparseArrayCompat<WeakReference<Interpolator>> getInterpolatorCache() {
    if (interpolatorCache == null) {
      interpolatorCache = new SparseArrayCompat<>();
    }
    return interpolatorCache;
  }

  /**
   * Create interpolator corresponding to the keyframe animation.
   */
  private static Interpolator createInterpolator(PointF cp1, PointF cp2) {
    // Clamping changes the caller's PointF objects in place. Out-of-range inputs on the same side
    // then share one hash and one cached curve; for example, x values of 1.5 and 2 both become 1.
    cp1.x = MathHelper.clamp(cp1.x, -1, 1);
    cp1.y = MathHelper.clamp(cp1.y, -100, 100);
    cp2.x = MathHelper.clamp(cp2.x, -1, 1);
    cp2.y = MathHelper.clamp(cp2.y, -100, 100);

    int hash = AnimUtils.hashFor(cp1.x, cp1.y, cp2.x, cp2.y);
    WeakReference<Interpolator> interpolatorRef = getCachedInterpolator(hash);
    Interpolator interpolator = null;
    if (interpolatorRef != null) {
      interpolator = interpolatorRef.get();
    }
    // A cache miss and a collected reference both lead to building and storing a fresh
    // interpolator.
    if (interpolatorRef == null || interpolator == null) {
      try {
        interpolator = PathInterpolatorCompat.create(cp1.x, cp1.y, cp2.x, cp2.y);
      } catch (IllegalArgumentException e) {
        // A path that loops back is retried with the second control point's x raised to at least
        // 0. Any other argument error yields a linear interpolator.
        if ("The Path cannot loop back on itself.".equals(e.getMessage())) {
          interpolator = PathInterpolatorCompat.create(Math.min(cp1.x, 1f), cp1.y, Math.max(cp2.x, 0f), cp2.y);
        } else {
          interpolator = new LinearInterpolator();
        }
      }
      try {
        cacheInterpolator(hash, new WeakReference<>(interpolator));
      } catch (ArrayIndexOutOfBoundsException e) {
        // Caching is optional; a failed write is ignored.
      }
    }
    return interpolator;
  }

  /**
   * Handles keys like the legacy parser, except that "o" and "i" may each be an object holding
   * separate x and y values. When they are plain points, they are read with the given scale.
   */
  private static <T> AnimationKeyframe<T> parseBezierKeyframe(AnimationComposition composition, AnimationJsonReader reader, float scale, KeyframeValueParser<T> valueFactory) throws IOException {
    T startValue = null;
    T endValue = null;
    Interpolator interpolator = null;
    Interpolator xInterpolator = null;
    Interpolator yInterpolator = null;
    float startFrame = 0f;
    boolean hold = false;
    PointF cp1 = null;
    PointF cp2 = null;
    PointF xCp1 = null;
    PointF yCp1 = null;
    PointF xCp2 = null;
    PointF yCp2 = null;
    PointF pathCp1 = null;
    PointF pathCp2 = null;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(jsonNames)) {
        case 0:
          startFrame = (float) reader.nextDouble();
          break;
        case 1:
          startValue = valueFactory.parse(reader, scale);
          break;
        case 2:
          endValue = valueFactory.parse(reader, scale);
          break;
        case 3:
          if (reader.peek() == AnimationJsonReader.Token.BEGIN_OBJECT) {
            // Separate x and y control points give one interpolator per dimension.
            reader.beginObject();
            float xCp1x = 0f, xCp1y = 0f, yCp1x = 0f, yCp1y = 0f;
            while (reader.hasNext()) {
              switch (reader.selectName(xyNames)) {
                case 0:
                  // A bare number applies to both curves. An array gives its first entry to the x
                  // curve and its second, if present, to the y curve. For example, "x":[0.2,0.6]
                  // sets xCp1x to 0.2 and yCp1x to 0.6, while "x":0.3 sets both to 0.3. A
                  // coordinate that is never given stays 0.
                  if (reader.peek() == AnimationJsonReader.Token.NUMBER) {
                    yCp1x = (float) reader.nextDouble();
                    xCp1x = yCp1x;
                  } else {
                    reader.beginArray();
                    xCp1x = (float) reader.nextDouble();
                    yCp1x = reader.peek() == AnimationJsonReader.Token.NUMBER ?
                        (float) reader.nextDouble() : xCp1x;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == AnimationJsonReader.Token.NUMBER) {
                    yCp1y = (float) reader.nextDouble();
                    xCp1y = yCp1y;
                  } else {
                    reader.beginArray();
                    xCp1y = (float) reader.nextDouble();
                    yCp1y = reader.peek() == AnimationJsonReader.Token.NUMBER ?
                        (float) reader.nextDouble() : xCp1y;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            // xCp1 holds the x curve's first control point and yCp1 the y curve's, each built from
            // the coordinates read above.
            xCp1 = new PointF(xCp1x, xCp1y);
            yCp1 = new PointF(yCp1x, yCp1y);
            reader.endObject();
          } else {
            cp1 = JsonValueParser.parsePoint(reader, scale);
          }
          break;
        case 4:
          // Mirrors the "o" handling for the second control point.
          if (reader.peek() == AnimationJsonReader.Token.BEGIN_OBJECT) {
            reader.beginObject();
            float xCp2x = 0f, xCp2y = 0f, yCp2x = 0f, yCp2y = 0f;
            while (reader.hasNext()) {
              switch (reader.selectName(xyNames)) {
                case 0:
                  if (reader.peek() == AnimationJsonReader.Token.NUMBER) {
                    yCp2x = (float) reader.nextDouble();
                    xCp2x = yCp2x;
                  } else {
                    reader.beginArray();
                    xCp2x = (float) reader.nextDouble();
                    yCp2x = reader.peek() == AnimationJsonReader.Token.NUMBER ?
                        (float) reader.nextDouble() : xCp2x;
                    reader.endArray();
                  }
                  break;
                case 1:
                  if (reader.peek() == AnimationJsonReader.Token.NUMBER) {
                    yCp2y = (float) reader.nextDouble();
                    xCp2y = yCp2y;
                  } else {
                    reader.beginArray();
                    xCp2y = (float) reader.nextDouble();
                    yCp2y = reader.peek() == AnimationJsonReader.Token.NUMBER ?
                        (float) reader.nextDouble() : xCp2y;
                    reader.endArray();
                  }
                  break;
                default:
                  reader.skipValue();
              }
            }
            xCp2 = new PointF(xCp2x, xCp2y);
            yCp2 = new PointF(yCp2x, yCp2y);
            reader.endObject();
          } else {
            cp2 = JsonValueParser.parsePoint(reader, scale);
          }
          break;
        case 5:
          hold = reader.nextInt() == 1;
          break;
        case 6:
          pathCp1 = JsonValueParser.parsePoint(reader, scale);
          break;
        case 7:
          pathCp2 = JsonValueParser.parsePoint(reader, scale);
          break;
        default:
          reader.skipValue();
      }
    }
    reader.endObject();
    // Hold comes first, then one shared curve, then split curves only when all four split points
    // exist, and otherwise linear. A plain "o" paired with an object "i" completes neither set, so
    // it falls to linear.
    if (hold) {
      interpolator = linearInterpolator;
      endValue = startValue;
    } else if (cp1 != null && cp2 != null) {
      interpolator = createInterpolator(cp1, cp2);
    } else if (xCp1 != null && yCp1 != null && xCp2 != null && yCp2 != null) {
      xInterpolator = createInterpolator(xCp1, xCp2);
      yInterpolator = createInterpolator(yCp1, yCp2);
    } else {
      interpolator = linearInterpolator;
    }

    AnimationKeyframe<T> keyframe;

    // Split curves use the constructor that takes separate x and y interpolators; every other case
    // uses the single interpolator.
    if (xInterpolator != null && yInterpolator != null) {
      keyframe = new AnimationKeyframe<>(
          composition, startValue, endValue, xInterpolator, yInterpolator, startFrame, null);
    } else {
      keyframe = new AnimationKeyframe<>(
          composition, startValue, endValue, interpolator, startFrame, null);
    }
    keyframe.pathCp1 = pathCp1;
    keyframe.pathCp2 = pathCp2;

    return keyframe;
  }
}

/*
 * Turns a JSON colour of three or four numbers, with or without array brackets, into an Android
 * ARGB int. The private constructor leaves INSTANCE as the instance to use.
 */
package unnamed;

import android.graphics.Color;

import java.io.IOException;

/**
 * ARGB颜色格式适配器
 * 将 R,G,B(,A) 数值解析为ARGB整型颜色
 */
public class ArgbColorAdapter implements TypeAdapter<Integer> {

    public static final ArgbColorAdapter INSTANCE = new ArgbColorAdapter();

    private ArgbColorAdapter(){
        //singleton
    }

    /**
     * 读取颜色值
     * 支持带或不带数组括号的 [R,G,B] 或 [R,G,B,A]，透明度缺省为1；
     * 各分量均不大于1时按比例放大到0-255
     * @param reader JSON读取器
     * @param f 缩放参数（未使用）
     * @return Integer 颜色整型值
     */
    @Override
    public Integer read(JsonReader reader,float f) throws IOException {
        boolean hasArray = reader.peek()== JsonReader.JsonToken.BEGIN_ARRAY;
        if(hasArray){
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = reader.peek()== JsonReader.JsonToken.NUMBER?reader.nextDouble():1.0;
        if(hasArray){
            reader.endArray();
        }
        // The values count as fractions only if red, green and blue are all at most 1, and alpha
        // is then scaled only if it is also at most 1. For example, [1, 0.5, 0] gives alpha 255,
        // red 255, green 127 after the int cast, and blue 0.
        if (red <= 1 && green <= 1 && blue <= 1) {
            red *= 255;
            green *= 255;
            blue *= 255;
            if (alpha <= 1) {
                alpha *= 255;
            }
        }
        return Color.argb((int) alpha, (int) red, (int) green, (int) blue);
    }
}

package com.cm.free.TaoistVsZombies;

public final class EncodedConstants {
    public static final String encodedConstantA;
    public static final String encodedConstantB;
    public static final String encodedConstantC;
    public static final String encodedConstantD;
    public static final String encodedConstantE;
    public static String encodedConstantF;
    public static String encodedConstantG;
    public static String encodedConstantH;

    static {
        encodedConstantA = StringDecoder.decode("", "");
        encodedConstantB = StringDecoder.decode("", "");
        encodedConstantC = StringDecoder.decode("", "");
        encodedConstantD = StringDecoder.decode("", "");
        encodedConstantE = StringDecoder.decode("", "");
        encodedConstantF = StringDecoder.decode("", "");
        encodedConstantG = StringDecoder.decode("", "");
        encodedConstantH = StringDecoder.decode("", "");
    }
}

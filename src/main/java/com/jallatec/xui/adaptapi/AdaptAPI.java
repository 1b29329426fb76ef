package com.jallatec.xui.adaptapi;

public class AdaptAPI {
    public static final String VERSION = "ZK_2.1.18.93";
    /**
     * VERSION's numbers joined together: 2, 1, 18 and 93 give 211893.
     */
    public static final int VERSION_INT = 211893;
}

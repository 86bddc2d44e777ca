/*
 * Routes every decode through one shared StringDecoder3 instance, always passing an empty second
 * argument.
 */
package com.zenrador.fission;

import unnamed.StringDecoder3;

/**
 * 字符串解码工具类
 */
public final class StringHelper {
    private static final StringDecoder3 decoder = new StringDecoder3();


    public static String decode(String input){
        return decoder.decode(input,"");
    }

}

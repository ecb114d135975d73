package com.bit.quyue.util;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class EmojiUtil {
    private static final Pattern ESCAPED = Pattern.compile("(%[0-9A-Fa-f]{2})+");

    /**
     * 服务器把表情存为百分号转义的 UTF-8 字节(%F0%9F%98%80),此处还原为字符
     */
    public static String toEmojiFromByte(String text) {
        Matcher m = ESCAPED.matcher(text);
        StringBuffer sb = new StringBuffer();
        while (m.find())
            m.appendReplacement(sb, Matcher.quoteReplacement(URLDecoder.decode(m.group(), StandardCharsets.UTF_8)));
        m.appendTail(sb);
        return sb.toString();
    }
}

package com.belnorex.dictionaries.bean;

/**
 * One reading of a character in the pinyin and radical index (assets/zi.json). A character with
 * two readings has a row for each.
 */
public class PinYinSql {
    public String zi;
    // 带声调的拼音，如 xué
    public String pinyin;
    // 不带声调的音节，如 xue
    public String py;
    public String bushou;
    // 部首笔画
    public int bsbh;
    // 总笔画
    public int bihua;
}

package com.belnorex.dictionaries.bean;

/**
 * A pinyin with its audio link, or an explanation block with its html.
 */
public class SpellModel {
    public String text;
    public String html;

    public SpellModel(String text, String html) {
        this.text = text;
        this.html = html;
    }
}

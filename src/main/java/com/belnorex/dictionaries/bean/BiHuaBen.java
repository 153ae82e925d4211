package com.belnorex.dictionaries.bean;

import java.util.List;

/**
 * One group of the stroke index (assets/bihua.json): its label such as "5画" and its characters.
 * isSelect marks the group picked in the index.
 */
public class BiHuaBen {
    public String l;
    public List<String> zi;
    public boolean isSelect;

    public String getL() {
        return l;
    }
}

// Stand-in for the maker's SDK enums (com.bafenyi.zh.bafenyilib.util.Enum).
package com.bafenyi.zh.bafenyilib.util;

public class Enum {
    public enum ShowActiveWindowType {ShowActiveWindowTypeShare, ShowActiveWindowTypeScore}

    public enum ShowUpdateType {ShowUpdateTypeForceUpdate, ShowUpdateTypeOptionalUpdate, ShowUpdateTypeNone}

    public enum UrlType {UrlTypeFeedBack, UrlTypeMoreApp}
}

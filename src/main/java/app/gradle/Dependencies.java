/*
 * Holds the app's dependency declarations as string constants instead of build logic, one string
 * per build-script line. Nothing in this file reads or transforms them, so any change only takes
 * effect wherever the array is consumed.
 */
package app.gradle;

// 应用的 Gradle 依赖配置行
public final class Dependencies {
    /**
     * Each element is a complete line that already starts with four spaces of indentation, so it
     * can be emitted verbatim inside a dependencies block. Two entries begin with // and stay
     * commented out when emitted. The trailing // notes on some entries are part of the string,
     * not Java comments. Being final only fixes the array reference: callers can still replace its
     * elements.
     */
    public static final String[] dependencies = {
        "    implementation fileTree(dir: 'libs', include: ['*.jar' , '*.aar'])",
        "    implementation 'androidx.appcompat:appcompat:1.2.0'",
        "    implementation 'androidx.constraintlayout:constraintlayout:1.1.3'",
        "    implementation 'androidx.legacy:legacy-support-v4:1.0.0'",
        "    implementation project(path: ':ocr_ui')",
        "    implementation 'com.gyf.immersionbar:immersionbar:3.0.0'",
        "    implementation 'com.google.code.gson:gson:2.8.6'",
        "    implementation 'pl.droidsonroids.gif:android-gif-drawable:1.2.16'",
        "    implementation 'com.github.goweii.AnyLayer:anylayer:2.5.0'",
        "    //implementation 'cn.jiguang.sdk:jpush:3.6.0'  // 此处以JPush 3.3.4 版本为例。",
        "    //implementation 'cn.jiguang.sdk:jcore:2.3.4'",
        "    implementation 'com.gitee.dvoyages:Android_BafenyiSdk_cn:2.7.6'",
        "    implementation 'com.gitee.dvoyages:Android_BafenyiPay_cn:2.0.3'",
        "    implementation 'com.gitee.dvoyages:Android_BafenyiAd_cn:2.5.4'",
        "    implementation 'com.github.likaiyuan559:TouchEffects:0.4.1'",
        "    implementation 'com.tencent.bugly:crashreport:3.2.33' //其中latest.release指代最新Bugly SDK版本号，也可以指定明确的版本号，例如2.1.9",
        "    implementation 'com.tencent.bugly:nativecrashreport:3.7.3' //其中latest.release指代最新Bugly NDK版本号，也可以指定明确的版本号，例如3.0",
        "    implementation 'com.ms:Banner-androidx:2.3.17'",
        "    implementation 'com.github.bumptech.glide:glide:4.11.0'",
        "    implementation 'com.plattysoft.leonids:LeonidsLib:1.3.2'",
        "    implementation 'com.ifadai:particlesmasher:1.0.1'",
        "    implementation 'com.umeng.umsdk:common:9.3.8' //（必选）",
        "    implementation 'com.umeng.umsdk:asms:1.2.2' // asms包依赖(必选)",
    };

}

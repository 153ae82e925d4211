package app.dictionary.core.util;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class VipManager {
    private static final VipManager instance = new VipManager();

    public static VipManager getInstance() {
        return instance;
    }

    // The state lives only in the preferences, so it survives restarts.
    public boolean isVip() {
        return PreferenceUtil.getBoolean("isVip", false);
    }

    public void setVip(boolean vip) {
        PreferenceUtil.put("isVip", vip);
    }
}

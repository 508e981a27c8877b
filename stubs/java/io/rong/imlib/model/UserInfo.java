// Stand-in for the RongCloud IM library's UserInfo (io.rong.imlib.model): id, name and portrait of a user,
// as built by the app's IMManager.
package io.rong.imlib.model;

import android.net.Uri;

public class UserInfo {
    private String userId;
    private String name;
    private Uri portraitUri;

    public UserInfo(String userId, String name, Uri portraitUri) {
        this.userId = userId;
        this.name = name;
        this.portraitUri = portraitUri;
    }

    public String getUserId() {
        return userId;
    }

    public String getName() {
        return name;
    }

    public Uri getPortraitUri() {
        return portraitUri;
    }

    @Override
    public String toString() {
        return "UserInfo{" + userId + ", " + name + ", " + portraitUri + "}";
    }
}

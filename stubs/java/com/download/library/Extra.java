// Stand-in for the downloader's Extra (com.download.library): details of one download handed to every
// callback (the app passes it on without reading it).
package com.download.library;

import java.io.File;

public class Extra {
    protected String url;
    protected File file;
    protected boolean uniquePath = true;
    protected boolean forceDownload;

    public String getUrl() {
        return url;
    }

    public File getFile() {
        return file;
    }

    public boolean isUniquePath() {
        return uniquePath;
    }

    public boolean isForceDownload() {
        return forceDownload;
    }
}

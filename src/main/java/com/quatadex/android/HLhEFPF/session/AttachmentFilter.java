package com.quatadex.android.HLhEFPF.session;

import com.quatadex.android.core.IoUtils;

import java.io.File;
import java.io.FilenameFilter;

/**
 * Accepts the screenshots stored for one issue, named screenshot_&lt;index&gt;_&lt;issue id&gt;.
 */
class AttachmentFilter implements FilenameFilter {
    final SessionStorage owner;
    final String issueId;

    AttachmentFilter(SessionStorage owner, String issueId) {
        this.owner = owner;
        this.issueId = issueId;
    }

    @Override
    public boolean accept(File dir, String filename) {
        String[] parts = IoUtils.stripExtension(filename).split("_");
        return parts.length == 3 && parts[0].equals("screenshot") && parts[2].equals(issueId);
    }
}

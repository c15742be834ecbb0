/*
 * List adapter with one row per attachment in a ReportBuilder session; each row gets the
 * attachment's original and modified image paths.
 */
package com.quatadex.android.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.report.ReportBuilder;

@SuppressLint("ViewHolder")
public class ScreenshotElementAdapter extends BaseAdapter {

    final ScreenshotDescriptionActivity context;
    final ReportBuilder session;

    final LayoutInflater inflater;

    public ScreenshotElementAdapter(final ScreenshotDescriptionActivity context, final ReportBuilder session) {
        this.context = context;
        this.session = session;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return session.attachments.size();
    }

    @Override
    public Object getItem(int position) {
        return session.attachments.get(position);
    }

    /**
     * Every item reports id 0, so ids do not tell rows apart.
     */
    @Override
    public long getItemId(int position) {
        return 0;
    }

    /**
     * Inflates a fresh row on each call instead of reusing convertView, hence the suppressed
     * ViewHolder lint. The divider is hidden on the last row: with three attachments, positions 0
     * and 1 show it and position 2 does not.
     */
    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        final ScreenshotElementView row = (ScreenshotElementView) inflater.inflate(ResourceIds.LayoutIds.screenshotElement,
                parent, false);

        row.setOriginalPath(((ReportBuilder.Attachment) session.attachments.get(position)).originalPath);
        row.setModifiedPath(((ReportBuilder.Attachment) session.attachments.get(position)).modifiedPath);
        row.setDividerVisible(position != getCount() - 1);
        return row;
    }
}

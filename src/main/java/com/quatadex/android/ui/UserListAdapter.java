/*
 * ArrayAdapter over User objects that shows each one in a UserListAdapterRow from the userListRow
 * layout.
 */
package com.quatadex.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.quatadex.android.ResourceIds;
import com.quatadex.android.common.User;

import java.util.List;

public class UserListAdapter extends ArrayAdapter {

    public UserListAdapter(final Context context, final List objects) {
        super(context, ResourceIds.LayoutIds.userListRow, objects);
    }

    @Override
    public View getView(final int position, final View convertView, final ViewGroup parent) {

        UserListAdapterRow row;

        // Only a null convertView causes inflation; recycled rows are reused. Both paths cast to
        // UserListAdapterRow, so the layout root must be that class.
        if (convertView == null) {
            row = (UserListAdapterRow) LayoutInflater
                    .from(getContext())
                    .inflate(ResourceIds.LayoutIds.userListRow, parent, false);
        } else {
            row = (UserListAdapterRow) convertView;
        }

        row.setUser((User) getItem(position));
        return row;
    }

}

package com.quatadex.android.dialog;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.quatadex.android.QuataDex;
import com.quatadex.android.ResourceIds;
import com.quatadex.android.EMuusaawffPWDx.config.ConfigResponse;
import com.quatadex.android.common.User;
import com.quatadex.android.config.ReportConfig;
import com.quatadex.android.ui.UserListAdapter;
import com.quatadex.android.ui.UserListAdapterRow;
import com.quatadex.android.ui.util.ListRefresher;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("ViewConstructor")
public class UserSelectDialog extends ErrorDialog implements AdapterView.OnItemClickListener {
    public static final String KEY_LAST_POSITION = "lastposition";
    public static final String KEY_TOP = "top";
    public static final String KEY_USER = "user";
    ListView listView;
    UserListAdapterRow userRow;
    LinearLayout userInfoLayout;
    ListRefresher listRefresher;
    TextView infoText;
    List<User> users = new ArrayList<>();
    User selectedUser = null;
    UserListAdapter adapter;

    public UserSelectDialog(Context context) {
        super(context, ResourceIds.LayoutIds.userSelectDialog);
    }

    /**
     * Hides the list and shows the chosen user's row with an info text; views are looked up again
     * on every call.
     */
    void showUser(User user) {
        this.selectedUser = user;
        listView = (ListView) findViewById(ResourceIds.Ids.userList);
        listView.setVisibility(View.GONE);
        userRow = (UserListAdapterRow) findViewById(ResourceIds.Ids.userRow);
        userRow.setUser(user);
        userInfoLayout = (LinearLayout) findViewById(ResourceIds.Ids.userInfoLayout);
        userInfoLayout.setVisibility(View.VISIBLE);
        infoText = (TextView) findViewById(ResourceIds.Ids.infoText);
        infoText.setText(ResourceIds.StringIds.selectedUserInfo);
    }

    /**
     * Matches the configured email against user names ignoring case; returns null for a null list,
     * an empty email, or no match.
     */
    User findUser(List<User> users) {
        if (users == null) return null;
        ReportConfig config = QuataDex.config;
        if (TextUtils.isEmpty(config.getEmail())) return null;
        for (User user : users) {
            int r = config.getEmail().compareToIgnoreCase(user.getName());
            if (r == 0) {
                return user;
            }
        }
        return null;
    }

    @Override
    public void show2() {
        super.show2();
        listView = (ListView) findViewById(ResourceIds.Ids.userList);
        // The adapter comes from setModel(), so that must run before show2() for the list to have
        // contents.
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        User user = findUser(users);
        if (user != null) {
            // Preselects the user whose name matches the configured email.
            selectUser(user);
        }
    }

    @Override
    protected void onRestoreState(Bundle state) {
        super.onRestoreState(state);
        int top = state.getInt(KEY_TOP);
        int last = state.getInt(KEY_LAST_POSITION);
        // Restores scroll position as index plus pixel offset of the first visible row, as saved
        // in createState().
        listView.setSelectionFromTop(last, top);
        String userId = state.getString(KEY_USER);
        if (userId != null) {
            // Rebuilds the user from the stored id string instead of looking it up in the current
            // list.
            this.selectedUser = User.fromString(userId);
            showUser(selectedUser);
        }
    }

    @Override
    public void setModel(ConfigResponse configResponse) {
        super.setModel(configResponse);
        this.users = configResponse.getUsers();
        adapter = new UserListAdapter(getContext(), this.users);
        listRefresher = new ListRefresher(adapter);
    }

    @Override
    void selectUser(User user) {
        showUser(user);
        listRefresher.refresh();
        super.selectUser(user);
    }

    @Override
    protected Bundle createState() {
        Bundle bundle = super.createState();
        bundle.putInt(KEY_LAST_POSITION, listView.getFirstVisiblePosition());
        View v = listView.getChildAt(0);
        // An empty list has no first child, so the offset falls back to 0.
        int top = (v == null) ? 0 : v.getTop();
        bundle.putInt(KEY_TOP, top);
        if (selectedUser != null) {
            bundle.putString(KEY_USER, selectedUser.getId().toString());
        }
        return bundle;
    }

    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        selectUser(users.get(position));
    }
}

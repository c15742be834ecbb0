/*
 * Serializable id-and-name pair describing a test cycle, read from and written to JSON objects
 * with id and name keys. Values compare by both fields. empty() stands for no cycle, with id -1
 * and an empty name.
 */
package com.quatadex.android.HLhEFPF.session;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TestCycle implements Serializable {

    private static final long serialVersionUID = 1L;
    int id;
    String name;

    public TestCycle(int id, String name) {
        super();
        this.id = id;
        this.name = name;
    }

    public static TestCycle empty() {
        return new TestCycle(-1, "");
    }

    public static TestCycle fromJson(JSONObject object) {
        if (object == null) {
            // A null object, or one whose id or name can't be read, yields the empty cycle instead
            // of throwing.
            return empty();
        }
        try {
            int id = object.getInt("id");
            String name = object.getString("name");
            return new TestCycle(id, name);
        } catch (JSONException e) {
            return empty();
        }
    }

    /**
     * Returns a raw list of TestCycle. Entries that are not objects or lack readable fields are
     * skipped, so [{"id":1,"name":"A"},5] gives one cycle, and a null array gives an empty list.
     */
    public static List listFromJson(JSONArray array) {
        List cycles = new ArrayList();
        if (array != null) {
            for (int i = 0; i < array.length(); i++) {
                try {
                    JSONObject cycleJson = array.getJSONObject(i);
                    int id = cycleJson.getInt("id");
                    String name = cycleJson.getString("name");
                    TestCycle cycle = new TestCycle(id, name);
                    cycles.add(cycle);
                } catch (JSONException e) {
                    // Just skip
                }
            }
        }
        return cycles;
    }

    public String getName() {
        return name;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        TestCycle cycle = (TestCycle) other;
        if (id != cycle.id) {
            return false;
        }
        return name != null ? name.equals(cycle.name)
                : cycle.name == null;
    }

    public int getId() {
        return id;
    }

    /**
     * id and name feed equals and hashCode, so change them only on instances not held in
     * hash-based collections.
     */
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int result = id;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        return result;
    }

    public JSONObject toJson() {
        JSONObject object = new JSONObject();
        // A JSONException from put is swallowed, and the object comes back with whatever was set
        // so far.
        try {
            object.put("id", getId());
            object.put("name", getName());
        } catch (JSONException e) {
        }
        return object;
    }

    @Override
    public String toString() {
        return "TestCycle [id=" + id + ", name=" + name + "]";
    }
}

/*
 * Holds the string constants exchanged with the server: request parameter names, response keys,
 * and enums for status codes, issue types, report kinds and log levels. The nested classes only
 * group constants. The two fromString parsers turn incoming strings into enum values and fall back
 * to a default instead of throwing.
 */
package com.quatadex.android.core;

public final class Protocol {

    public final static class ResponseKeys {
        public final static String STATUS = "status";
        public static final String NUMBER = "number";
        public static final String TIMESTAMP = "timestamp";
        public static final String NAME = "name";
        public static final String SESSION_KEY = "session_key";
    }

    public final static class Status {
        /**
         * Each constant's code equals its name, so getCode and name() give the same text.
         */
        public enum StatusCode {
            OK("OK"),
            BAD_REQUEST("BAD_REQUEST"),
            BAD_TIMESTAMP("BAD_TIMESTAMP"),
            INTERNAL_ERROR("INTERNAL_ERROR"),
            BAD_CREDENTIALS("BAD_CREDENTIALS"),
            BAD_APPLICATION("BAD_APPLICATION"),
            BAD_MODE("BAD_MODE"),
            BAD_LIBRARY("BAD_LIBRARY"),
            BAD_ENVIRONMENT("BAD_ENVIRONMENT"),
            TOO_MANY_DEVICES("TOO_MANY_DEVICES"),
            APPLICATION_INACTIVE("APPLICATION_INACTIVE"),
            BAD_CONDITION("BAD_CONDITION"),
            BAD_SESSION("BAD_SESSION");

            String code;

            StatusCode(String code) {
                this.code = code;
            }

            public String getCode() {
                return code;
            }

            /**
             * Matches against name() ignoring case, so "bad_session" gives BAD_SESSION; null or an
             * unknown value such as "TIMEOUT" returns INTERNAL_ERROR rather than throwing.
             */
            public static StatusCode fromString(String v) {
                if (v != null) {
                    for (StatusCode b : StatusCode.values()) {
                        if (v.equalsIgnoreCase(b.name())) {
                            return b;
                        }
                    }
                }
                return StatusCode.INTERNAL_ERROR;
            }
        }

    }

    /**
     * Private, so its constants are reached through AccountParams and SessionParams, which inherit
     * all of them, for example SessionParams.MODE.
     */
    private static class BaseKeys {
        public final static String MODE = "mode";
        public static final String APPLICATION_KEY = "application_key";
        public static final String APPLICATION_VERSION = "application_version";
        public static final String LIBRARY_VERSION = "library_version";
        public static final String PERMISSIONS = "permissions";
        public static final String UPDATE = "update";
        public static final String CONFIGURATION = "configuration";
        public static final String CURRENT_VERSION = "current_version";
        public static final String LINK = "link";
        public static final String CHANGELOG = "changelog";
        public static final String LOG_EMULATOR = "log_emulator";
        public static final String CONDITION_FILTER = "condition_filter";
        public static final String LOGGING_LEVEL = "logging_level";
        /**
         * These values are upper-case strings, unlike the lower-case key names above them.
         */
        public static final String MARKET_MODE = "MARKET_MODE";
        public static final String QA_MODE = "QA_MODE";
        public static final String SILENT_MODE = "SILENT_MODE";
        public static final String BOOTSTRAP = "bootstrap";
        public static final String NONE = "NONE";
        public static final String FULL = "FULL";
        public static final String DONT_LOG = "DONT_LOG";
    }

    /**
     * Adds account fields to the inherited base keys; the private constructor allows instances
     * only from within Protocol.
     */
    public final static class AccountParams extends BaseKeys {
        /**
         * EMAIL, NAME and MESSAGE hold the same text as SessionParams.EMAIL, ResponseKeys.NAME and
         * IssueKeys.MESSAGE, so either constant gives the same key.
         */
        public static final String EMAIL = "email";
        public static final String HASH = "hash";
        public static final String USERS = "users";
        public static final String NAME = "name";
        public final static String MESSAGE = "message";
        public static final String CONTENT = "content";
        public static final String AVATAR = "avatar";
        public static final String ENDPOINTS = "endpoints";
        /**
         * Uses hyphens, unlike the underscore style of every other key here.
         */
        public static final String REGENERATE_PASSCODE_URL = "regenerate-passcode-url";

        private AccountParams() {

        }
    }

    /**
     * Adds session fields to the inherited base keys; like AccountParams, it can only be
     * instantiated within Protocol.
     */
    public final static class SessionParams extends BaseKeys {
        public static final String EMAIL = "email";
        public static final String PASSWORD = "password";
        public static final String INITIAL_CONDITION = "initial_condition";
        public static final String UT_TEST_CYCLES = "ut_test_cycles";
        public static final String APP_PLATFORM_ID = "app_platform_id";

        private SessionParams() {

        }
    }

    /**
     * Does not extend BaseKeys and declares no private constructor, so it carries only its own
     * keys and enums.
     */
    public final static class IssueKeys {
        public final static String DATA = "data";
        public final static String LEVEL = "level";
        public final static String TYPE = "type";
        public final static String TAG = "tag";
        public final static String MESSAGE = "message";
        public final static String RATING = "rating";
        public static final String SCREENSHOT = "screenshot";
        public static final String OVERLAY = "overlay";
        public static final String NUM_ATTACHMENTS = "num_attachments";
        public static final String MESSAGES = "messages";
        public static final String UPLOAD_URLS = "upload_urls";
        public static final String OVERLAY_URLS = "overlay_urls";
        public final static String UT_TEST_CYCLE_ID = "ut_test_cycle_id";
        public final static String DEBUG_INFO = "debug_info";
        public static final String PACKET_ID = "packet_id";
        public static final String GROUP = "group";
        public static final String ISSUE_ID = "issue_id";

        /**
         * label is package-private here but public in ReportKind and LogLevel; in all three enums
         * each label equals its constant's name.
         */
        public enum IssueType {
            CRASH("CRASH"),
            PROBLEM("PROBLEM"),
            FEEDBACK("FEEDBACK"),
            DEBUG("DEBUG");

            String label;

            private IssueType(String label) {
                this.label = label;
            }
        }

        public enum ReportKind {
            ISSUE("ISSUE"),
            LOG("LOG"),
            CONDITION("CONDITION");

            public String label;

            private ReportKind(String label) {
                this.label = label;
            }
        }

        /**
         * Declared from most to least severe, so ordinal() grows as severity falls.
         */
        public enum LogLevel {
            FATAL("FATAL"),
            ERROR("ERROR"),
            WARNING("WARNING"),
            INFO("INFO"),
            VERBOSE("VERBOSE");

            public String label;

            LogLevel(String label) {
                this.label = label;
            }

            /**
             * Same case-insensitive name match as StatusCode.fromString, but null or an unknown
             * value such as "DEBUG" gives INFO.
             */
            public static LogLevel fromString(String level) {
                if (level != null) {
                    for (LogLevel b : LogLevel.values()) {
                        if (level.equalsIgnoreCase(b.name())) {
                            return b;
                        }
                    }
                }
                return INFO;
            }
        }
    }
}

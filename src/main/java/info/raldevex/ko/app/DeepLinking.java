/*
 * Turns a deep link, either a bare path such as /proposal/123 or a full link with scheme and
 * query, into an Android Intent. setDeepLink stores the parsed Uri and splits the path into
 * pathItems. getIntent then dispatches on the first path segment. Each helper reads later segments
 * by index through path, pathInt, pathLong or all, and most of them build a MainActivity intent
 * that names its target under RUN_KEY_ACTION. After dispatch, the link's non-empty query
 * parameters are copied into numbered extra pairs, which the static getQuery(Intent) reads back.
 * setDeepLink must run before getIntent, because getArgs reads uri unguarded; setArguments and
 * setBackgroundColor must run before getIntent for the web-view intent to receive them.
 */
package info.raldevex.ko.app;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import info.raldevex.ko.presentation.common.IWebViewArgs;
import info.raldevex.ko.presentation.common.WebFragment;
import info.raldevex.ko.presentation.main.MainActivity;
import info.raldevex.ko.presentation.main.proposals.edit.DraftActivity;
import info.raldevex.ko.usecase.MediaUploadActivity;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Обработчки DeepLink'ов
 * Применение:
 * <pre>
 *     new DeepLinking(this)
 *              .setDeepLink(uri)
 *              .getIntent();
 * </pre>
 */
public class DeepLinking {

    public static final String KEY_CHANNEL                  = "channel";
    public static final String KEY_LABEL                    = "label";
    public static final String KEY_HTTPS                    = "https:";
    public static final String KEY_HTTP                     = "http:";

    public static final String KEY_ENTITY                   = "entity";
    public static final String KEY_ONBOARDS                 = "onboards";
    public static final String KEY_DOCUMENTS                = "documents";
    public static final String KEY_DIRECT_LINE              = "direct_line";
    public static final String KEY_REFERRAL                 = "referral";
    public static final String KEY_REFERRAL_SCROLL          = "referral_scroll";
    public static final String KEY_NEWS                     = "news";
    public static final String KEY_POLL                     = "poll";
    public static final String KEY_PROPOSALS                = "proposal";
    public static final String KEY_DRAFT                    = "draft";

    public static final String KEY_QUESTION                 = "question";
    public static final String KEY_VIEW                     = "view";
    public static final String KEY_URL                      = "url";
    public static final String KEY_EVENT                    = "events";
    public static final String KEY_VIEWED_EVENTS            = "viewed_events";
    public static final String KEY_FAVOURITE_EVENTS         = "favourite_events";
    public static final String KEY_COMMENT_ID               = "comment_id";
    public static final String KEY_PROPOSAL_CREATE          = "proposal_create";
    public static final String KEY_FEEDBACK                 = "feedback";
    public static final String KEY_PROFILE                  = "profile";
    /**
     * Compared with a whole path segment. setDeepLink splits only on '?' and '/', so
     * "/profile#jkh" yields the segment "profile#jkh".
     */
    public static final String KEY_PROFILE_JKH              = "profile#jkh";
    public static final String KEY_ADD_JKH_PROFILE          = "profile#jkh_add_address";
    public static final String KEY_JKH_HISTORY              = "jkh_history";
    public static final String KEY_WORK                     = "workmap";
    public static final String KEY_GRADPLAN                 = "gradplans";

    public static final String KEY_COUNTER_SEND             = "counters";
    public static final String KEY_DEEPLINK                 = "deeplink";
    public static final String KEY_UPLOAD_MEDIA             = "upload_media";
    public static final String KEY_MONEY_IN_UK              = "money_in_uk";

    public static final String MEDIA_TYPE_VIDEO             = "video";
    public static final String MEDIA_TYPE_IMAGE             = "image";
    /**
     * Used by getIntent as a top-level path key, so "/settings/location" opens system settings.
     */
    public static final String MEDIA_TYPE_SETTINGS          = "settings";

    public static final String ACTION_EVENT                 = "ACTION_EVENT";
    public static final String ACTION_VIEWED_EVENTS         = "ACTION_VIEWED_EVENTS";
    public static final String ACTION_FAVOURITE_EVENTS      = "ACTION_FAVOURITE_EVENTS";
    public static final String ACTION_REFERALL              = "ACTION_REFERRALL";
    public static final String ACTION_REFERALL_WITH_SCROLL  = "ACTION_REFERRALL_WITH_SCROLL";
    public static final String ACTION_ORGANIZATIONS         = "ACTION_ORGANIZATION";
    public static final String ACTION_ONBOARDS              = "ACTION_ONBOARDS";
    public static final String ACTION_NEWS                  = "ACTION_NEWS";
    public static final String ACTION_POLL                  = "ACTION_POLL";
    public static final String ACTION_PETITION              = "ACTION_PETITION";
    public static final String ACTION_PROPOSALS             = "ACTION_PROPOSALS";
    public static final String ACTION_PROPOSALS_NEW         = "ACTION_PROPOSALS_NEW";
    public static final String ACTION_QUESTION              = "ACTION_QUESTION";
    public static final String ACTION_DOCUMENTS             = "ACTION_DOCUMENTS";
    public static final String ACTION_WEB_VIEW              = "ACTION_WEB_VIEW";
    public static final String ACTION_FEEDBACK              = "ACTION_FEEDBACK";
    public static final String ACTION_FEED                  = "ACTION_FEED";
    public static final String ACTION_DIRECT_LINE           = "ACTION_DIRECT_LINE";
    public static final String ACTION_PROFILE_JKH           = "ACTION_PROFILE_JKH";
    public static final String ACTION_ADD_ADDRESS_JKH       = "ACTION_ADD_ADDRESS_JKH";
    public static final String ACTION_JKH_HISTORY           = "ACTION_JKH_HISTORY";
    public static final String ACTION_WORK                  = "ACTION_WORK";
    public static final String ACTION_GRAD_PLAN             = "ACTION_GRAD_PLAN";
    public static final String ACTION_PROFILE               = "ACTION_PROFILE";
    public static final String ACTION_SEND_COUNTERS         = "ACTION_SEND_COUNTERS";
    public static final String ACTION_SBERPAY               = "ACTION_SBERPAY";
    public static final String ACTION_MONEY_IN_UK           = "ACTION_MONEY_IN_UK";

    /**
     * Extra names on the built intents: the id from the path, a raw query string, and the action
     * name that the receiving screen reads.
     */
    public static final String RUN_KEY_ID                   = "RUN_KEY_ID";
    public static final String RUN_KEY_QUERY                = "RUN_KEY_QUERY";
    public static final String RUN_KEY_LABEL                = "RUN_KEY_LABEL";
    public static final String RUN_KEY_ACTION               = "RUN_KEY_ACTION";
    public static final String RUN_KEY_ANSWER_COMMENT       = "RUN_KEY_ANSWER_COMMENT";
    public static final String IS_FROM_PUSH                 = "is_from_push";
    public static final String FROM_PUSH                    = "FROM_PUSH";
    public static final String JSON_FIELD_PATH              = "path";

    /**
     * Stored under RUN_KEY_ACTION on the video upload intent, which targets MediaUploadActivity
     * rather than MainActivity.
     */
    public static final String ACTION_INTENT                = "ACTION_INTENT";

    /**
     * Used both to strip the leading slash and to split segments in setDeepLink, and to join them
     * again in all().
     */
    private static final String PATH_SEPARATOR              = "/";
    public static final String ROUTING_TO_DIRECTLINE        = "ROUTING_TO_DIRECTLINE";

    private final Context context;
    /**
     * Starts empty, so path(i) falls back to its default value until setDeepLink has run.
     */
    private String[] pathItems = new String[0];
    /**
     * Source of query parameters for getArgs, all() and getQuery(); remains null until
     * setDeepLink.
     */
    private Uri uri;
    /**
     * May be null. getViewIntent passes it to the web view, and the video upload callback reads it
     * when the upload finishes, not when the intent is built.
     */
    private IWebViewArgs webViewCallback;
    /**
     * Passed only to the web-view intent built by getViewIntent.
     */
    private String backgroundColor;
    private String deeplink;

    /**
     * Single-method callback that receives an already built deep-link intent.
     */
    public interface Processor {
        void deeplinkProcessing(Intent intent);
    }

    /**
     * Разбирает query-строку (или ссылку с query) в параметры,
     * например {@code a=1&b=2} в {@code (a -> 1, b -> 2)}
     */
    public static Map<String, String> query2params(String query) {
        Map<String, String> params = new HashMap<>();
        if (query != null) {
            Uri parse = Uri.parse(query);
            if (parse.getQuery() != null) {
                for (String param : parse.getQueryParameterNames()) {
                    // For a repeated name, getQueryParameter returns only the first value, so one
                    // entry is kept per name.
                    params.put(param, parse.getQueryParameter(param));
                }
            } else {
                // Pairs that are empty are skipped, so "a=1&&b" gives {a=1, b=""}.
                String[] pairs = query.split("&");
                for (String pair : pairs) {
                    if (!pair.isEmpty()) {
                        // Only the text between the first and second '=' is kept: "a=b=c" maps a
                        // to "b". For "a=", split drops the trailing empty part, so the value
                        // becomes "".
                        String[] keyValue = pair.split("=");
                        // A pair such as "=x" has an empty key and is ignored.
                        if (!keyValue[0].isEmpty()) {
                            params.put(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                        }
                    }
                }
            }
        }
        return params;
    }

    /**
     * Все аргументы (deeplink query)
     */
    public static Map<String, String> getQuery(Intent intent) {
        // Reads the pairs written by putQuery. Indexes are read from 0 upward and reading stops at
        // the first missing or blank key. An intent with no pairs yields an empty map.
        Map<String, String> query = new HashMap<>();
        int i = 0;
        for (; ; ) {
            String key = intent.getStringExtra(argKey(i));
            if (key == null || key.isBlank()) {
                break;
            }
            String value = intent.getStringExtra(argValue(i));
            // The value may be null if only the key extra is present.
            query.put(key, value);
            i++;
        }
        return query;
    }

    /**
     * Id комментария из настроечного Intent'а
     */
    public static Long getCommentId(Intent intent) {
        // Reads comment_id from the copied query pairs, so "?comment_id=42" gives 42L. A missing
        // id or a non-numeric one such as "x" gives null.
        String commentIdString = getQuery(intent).get(KEY_COMMENT_ID); // from query
        if (commentIdString != null) {
            try {
                return Long.parseLong(commentIdString);
            } catch (NumberFormatException e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Writes entries at consecutive indexes from 0 in HashMap iteration order. The order does not
     * matter, because getQuery collects the pairs back into a map.
     */
    private static void putQuery(Intent intent, Map<String, String> query) {
        int i = 0;
        for (Map.Entry<String, String> entry : query.entrySet()) {
            intent.putExtra(argKey(i), entry.getKey());
            intent.putExtra(argValue(i), entry.getValue());
            i++;
        }
    }

    private static String argKey(int i) {
        // For example, argKey(2) is "ARG_DL_QUERY_KEY_2". The matching value name comes from
        // argValue with the same index.
        return "ARG_DL_QUERY_KEY_" + i;
    }

    private static String argValue(int i) {
        return "ARG_DL_QUERY_VALUE_" + i;
    }

    public DeepLinking(Context context) {
        // The context is the source of every MainActivity intent, and it supplies the package name
        // for settings intents.
        this.context = context;
    }

    /**
     * Колбэк для WebView
     */
    public DeepLinking setArguments(IWebViewArgs webViewArgs) {
        // Returns this so the call can be chained before setDeepLink and getIntent.
        webViewCallback = webViewArgs;
        return this;
    }

    public void setBackgroundColor(String backgroundColor) {
        // Returns nothing, so it cannot be chained; call it before getIntent.
        this.backgroundColor = backgroundColor;
    }

    /**
     * Ссылка в виде<br/>
     * {@code /proposal/123} (короткий формат)<br/>
     * {@code https://links.example/proposal?id=10797&channel=push&label=proposal} (полная ссылка)<br/>
     */
    public DeepLinking setDeepLink(String deepLink) {
        this.deeplink = deepLink;
        // The parsed Uri keeps the query that pathItems drops.
        uri = Uri.parse(deepLink);
        // "/proposal/123?channel=push" loses the leading "/", is cut before "?" to "proposal/123",
        // and splits into ["proposal", "123"].
        pathItems = deepLink.replaceFirst("^" + PATH_SEPARATOR, "").split("\\?")[0].split(PATH_SEPARATOR);
        return this;
    }

    public Intent getIntent() {
        // Dispatch starts at segment 0. The query pairs are attached afterwards, so every branch
        // carries them, including ACTION_VIEW and settings intents.
        Intent intent = getIntent(0);
        Map<String, String> query = getArgs();
        // With no non-empty parameters, no ARG_DL_QUERY extras are added at all.
        if (!query.isEmpty()) {
            putQuery(intent, query);
        }
        return intent;
    }

    private Intent getIntent(int i) {
        final Intent intent;
        // Only the dispatch segment is lowercased, so "/News/5" matches "news". Later segments are
        // read exactly as written.
        switch (path(i).toLowerCase()) {
            case KEY_PROPOSALS:
                // Helpers receive i + 1 so that they read the segment after the key: for ["news",
                // "5"], pathInt(1) is 5.
                intent = getProposalsProposal(i + 1);
                break;
            case KEY_ONBOARDS:
                intent = getOnboardsIntent(i + 1);
                break;
            case KEY_DOCUMENTS:
                intent = getDocumentsIntent(i + 1);
                break;
            case KEY_DIRECT_LINE:
                intent = getDirectLineIntent(i + 1);
                break;
            case KEY_REFERRAL:
                intent = getReferralIntent();
                break;
            case KEY_REFERRAL_SCROLL:
                intent = getReferralIntentWithScroll();
                break;
            case KEY_NEWS:
                intent = getNewsIntent(i + 1);
                break;
            case KEY_POLL:
                intent = getPollIntent(i + 1);
                break;
            case KEY_QUESTION:
                intent = getQuestionIntent(i + 1);
                break;
            case KEY_VIEW:
                intent = getViewIntent(i + 1);
                break;
            case KEY_URL:
                intent = getUrlIntent(i + 1);
                break;
            case KEY_HTTP:
            case KEY_HTTPS:
                // The scheme segment is part of the address, so the URL is rebuilt from i itself
                // and not from i + 1.
                intent = getUrlIntent(i);
                break;
            case KEY_EVENT:
                intent = getEventIntent(i + 1);
                break;
            case KEY_VIEWED_EVENTS:
                intent = getViewedEventsIntent();
                break;
            case KEY_FAVOURITE_EVENTS:
                intent = getFavouritesEventsIntent();
                break;
            case KEY_PROPOSAL_CREATE:
                intent = getCreateProposalIntent(i + 1);
                break;
            case KEY_PROFILE:
                intent = getProfileIntent();
                break;
            case KEY_PROFILE_JKH:
                intent = getProfileJkhIntent();
                break;
            case KEY_ADD_JKH_PROFILE:
                intent = getAddJkhAddressIntent();
                break;
            case KEY_JKH_HISTORY:
                intent = getJkhHistoryIntent();
                break;
            case KEY_FEEDBACK:
                intent = getFeedbackIntent();
                break;
            case KEY_WORK:
                intent = getWorkIntent(i + 1);
                break;
            case KEY_GRADPLAN:
                intent = getGradplanIntent(i + 1);
                break;
            case KEY_COUNTER_SEND:
                intent = getSendCounterIntent(i + 1);
                break;
            case KEY_UPLOAD_MEDIA:
                intent = getUploadMedia(i + 1);
                break;
            case KEY_DRAFT:
                intent = getDraftIntent(i + 1);
                break;
            case KEY_MONEY_IN_UK:
                intent = getMoneyInUKIntent(i + 1);
                break;
            case MEDIA_TYPE_SETTINGS:
                intent = getSettingsIntent(i + 1);
                break;
            default:
                // An unknown or empty first segment opens MainActivity without any RUN_KEY_ACTION.
                intent = getDefaultIntent();
                break;
        }
        return intent;
    }

    /**
     * Drops parameters with null or empty values: "?a=&b=2" gives {b=2}. A repeated name keeps
     * only its first value.
     */
    private Map<String, String> getArgs() {
        HashMap<String, String> keys = new HashMap<>();
        for (String key : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(key);
            if (value != null && !value.isEmpty()) {
                keys.put(key, value);
            }
        }
        return keys;
    }

    private Intent getProposalsProposal(int i) {
        // "/proposal/77" puts 77 under RUN_KEY_ID. "/proposal?id=5" puts 0, and the id travels
        // only in the query pairs.
        return getDefaultIntent(ACTION_PROPOSALS)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getProfileIntent() {
        return getDefaultIntent(ACTION_PROFILE);
    }

    private Intent getDraftIntent(int i) {
        // The draft id is parsed as long; it becomes 0 when the segment is missing or not a
        // number.
        return DraftActivity.edit(context, pathLong(i));
    }

    private Intent getNewsIntent(int i) {
        return getDefaultIntent(ACTION_NEWS)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getPollIntent(int i) {
        return getDefaultIntent(ACTION_POLL)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getQuestionIntent(int i) {
        return getDefaultIntent(ACTION_QUESTION)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getWorkIntent(int i) {
        return getDefaultIntent(ACTION_WORK)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getGradplanIntent(int i) {
        return getDefaultIntent(ACTION_GRAD_PLAN)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getFeedbackIntent() {
        return getDefaultIntent(ACTION_FEEDBACK);
    }

    private Intent getEventIntent(int i) {
        // "/events/7?date=1" gives RUN_KEY_ID 7 and RUN_KEY_QUERY "date=1". validateQuery may turn
        // the query into null.
        return getDefaultIntent(ACTION_EVENT)
            .putExtra(RUN_KEY_ID, pathInt(i))
            .putExtra(RUN_KEY_QUERY, validateQuery(getQuery())); // здесь параметры в query
    }

    private Intent getViewedEventsIntent() {
        return getDefaultIntent(ACTION_VIEWED_EVENTS);
    }

    private Intent getFavouritesEventsIntent() {
        return getDefaultIntent(ACTION_FAVOURITE_EVENTS);
    }

    private Intent getReferralIntent() {
        return getDefaultIntent(ACTION_REFERALL);
    }

    private Intent getReferralIntentWithScroll() {
        return getDefaultIntent(ACTION_REFERALL_WITH_SCROLL);
    }

    private Intent getSendCounterIntent(int i) {
        return getDefaultIntent(ACTION_SEND_COUNTERS)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getMoneyInUKIntent(int i) {
        return getDefaultIntent(ACTION_MONEY_IN_UK)
            .putExtra(RUN_KEY_ID, pathInt(i));
    }

    private Intent getCreateProposalIntent(int i) {
        // Passes the rest of the path plus the query: "/proposal_create/a/b?x=1" gives "a/b?x=1".
        return getDefaultIntent(ACTION_PROPOSALS_NEW)
            .putExtra(RUN_KEY_QUERY, all(i));
    }

    private Intent getProfileJkhIntent() {
        return getDefaultIntent(ACTION_PROFILE_JKH);
    }

    private Intent getAddJkhAddressIntent() {
        return getDefaultIntent(ACTION_ADD_ADDRESS_JKH);
    }

    private Intent getJkhHistoryIntent() {
        return getDefaultIntent(ACTION_JKH_HISTORY);
    }

    private Intent getOnboardsIntent(int i) {
        // Passes only the next segment as text, or "" when there is none. The same holds for the
        // documents and direct-line helpers below.
        return getDefaultIntent(ACTION_ONBOARDS).putExtra(RUN_KEY_QUERY, path(i));
    }

    private Intent getViewIntent(int i) {
        return WebFragment.intent(context, all(i), null, webViewCallback, backgroundColor)
            .putExtra(RUN_KEY_ACTION, ACTION_WEB_VIEW);
    }

    private Intent getUrlIntent(int i) {
        // Has no component or flags, unlike getDefaultIntent, so the system picks the handler for
        // the address.
        return new Intent(Intent.ACTION_VIEW).setData(Uri.parse(all(i)));
    }

    private Intent getDocumentsIntent(int i) {
        return getDefaultIntent(ACTION_DOCUMENTS).putExtra(RUN_KEY_QUERY, path(i));
    }

    private Intent getDirectLineIntent(int i) {
        return getDefaultIntent(ACTION_DIRECT_LINE).putExtra(RUN_KEY_QUERY, path(i));
    }

    private Intent getUploadMedia(int i) {
        // Only "video" leads to an upload intent. "image" or any other value falls back to a plain
        // MainActivity intent.
        String to = path(i).toUpperCase();
        if (to.equalsIgnoreCase(MEDIA_TYPE_VIDEO))
            return getUploadVideo();

        return getDefaultIntent();
    }

    private Intent getSettingsIntent(int i) {
        // Uppercasing with Locale.US keeps "notification" and "location" matching under locales
        // with different case rules.
        String settingType = path(i).toUpperCase(Locale.US);
        if (settingType.equals("NOTIFICATION")) {  // notification settings
            // App notification settings exist from API 26. Older devices get the general settings
            // screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                return new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
            } else {
                return new Intent(Settings.ACTION_SETTINGS,
                    Uri.parse("package:info.raldevex.ko"))
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } else if (settingType.equals("LOCATION")) {   // location settings
            return new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else if (settingType.equals("MAIN")) {    // app details settings
            // Opens this app's details page, using the package name from the running context.
            return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                .setData(Uri.parse("package:" + context.getPackageName()))
                .addCategory(Intent.CATEGORY_DEFAULT)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        } else {
            // An unknown or missing setting type opens MainActivity without any action.
            return getDefaultIntent();
        }
    }

    private Intent getUploadVideo() {
        // The query is captured once, when the intent is built. The callback later picks its
        // follow-up link from this snapshot.
        Map<String, String> query = getArgs();
        return MediaUploadActivity.videoIntent(context, query, (media, throwable) -> {
            // When no callback is set at upload completion, the result is dropped.
            if (webViewCallback != null) {
                String deeplink = null;
                if (media != null) {
                    // Media present selects deep_link_success; otherwise a throwable selects
                    // deep_link_error. If the chosen key is absent, or neither value is set,
                    // deep_link_complete is used.
                    deeplink = query.get("deep_link_success");
                } else if (throwable != null) {
                    deeplink = query.get("deep_link_error");
                }
                if (deeplink == null) {
                    deeplink = query.get("deep_link_complete");
                }
                // The media result reaches onMediaComplete when no link is found or when
                // runDeeplink returns false.
                if (deeplink == null ||
                    !webViewCallback.runDeeplink(deeplink)) {
                    webViewCallback.onMediaComplete(media, throwable);
                }
            }
            return null;
        }).putExtra(RUN_KEY_ACTION, ACTION_INTENT);
    }

    private Intent getDefaultIntent() {
        return getDefaultIntent(null);
    }

    private Intent getDefaultIntent(String action) {
        // setFlags replaces any earlier flags. NEW_TASK together with CLEAR_TASK clears the
        // existing task before MainActivity starts.
        Intent intent = new Intent(context, MainActivity.class)
            .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // A null action leaves out RUN_KEY_ACTION, which marks the plain default intent.
        if (action != null) {
            intent.putExtra(RUN_KEY_ACTION, action);
        }
        return intent;
    }

    /**
     * Запрос целиком, начиная с i уровня вложенности, вместе с query
     */
    private String all(int i) {
        StringBuilder result = new StringBuilder();
        String sep = "";
        // When i is past the last segment, only "?query" remains: for "/url?x=1", all(1) is
        // "?x=1".
        for (; i < pathItems.length; i++) {
            result.append(sep).append(pathItems[i]);
            sep = PATH_SEPARATOR;
        }
        String query = uri.getQuery();
        // A blank query adds no "?".
        if (query != null && !query.isBlank()) {
            result.append("?").append(query);
        }
        return result.toString();
    }

    private String path(int i) {
        return path(i, "");
    }

    private String path(int i, String defaultValue) {
        // An index past the end returns the default value rather than throwing.
        return i < pathItems.length
            ? pathItems[i]
            : defaultValue;
    }

    /**
     * То же что {@link #path(int)}, только парсит результат как int (0, если элемента нет)
     */
    private int pathInt(int i) {
        try {
            // A missing segment parses its "0" default. Non-numeric or out-of-range text such as
            // "abc" or "99999999999" also gives 0.
            return Integer.parseInt(path(i, "0"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * То же что {@link #path(int)}, только парсит результат как long (0, если элемента нет)
     */
    private long pathLong(int i) {
        try {
            // Same as pathInt but with the long range, so "99999999999" parses; invalid text still
            // gives 0.
            return Long.parseLong(path(i, "0"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    private String validateQuery(String query) {
        // Returns null when no pair parses, or when any key starts with a digit: "a=1" is kept and
        // "1=2" becomes null.
        Map<String, String> map = query2params(query);
        if (map.isEmpty()) {
            return null;
        } else {
            for (String key : map.keySet()) {
                if (Character.isDigit(key.charAt(0))) {
                    return null;
                }
            }
            return query;
        }
    }

    private String getQuery() {
        // Unlike getArgs and all(), this tolerates a null uri and returns null.
        return uri != null ? uri.getQuery() : null;
    }

}

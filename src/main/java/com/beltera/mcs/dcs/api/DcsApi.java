/*
 * Builds and sends each of this client's backend requests over one shared request manager. Every
 * public method composes a string from the stored base URL, fixed segments, any caller values,
 * often DcsManager's URL path, and a query suffix carrying the current session and credential
 * values. It calls prepare() on the single DcsApiManager instance and may set a path on its param
 * builder. It then chooses a body type: form params under an action, Gson-serialized JSON,
 * multipart parts, or none. Finally it hands the string, a response class, an integer and the
 * caller's listener to send.
 */
package com.beltera.mcs.dcs.api;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.beltera.mcs.dcs.api.volley.DcsMultipartRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.AddCardResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.AppReferenceIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.BaseDcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CheckPendingApplicationsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ClosingPageResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CreditDecisioningResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.CustomerInfoPayload;
import com.beltera.mcs.dcs.cardissuance.data.model.DcsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DuplicateCardCheckResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.DynamicFormResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.GetCardRefIdResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.InstantCardInfoResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.JourneyTypeResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductDetailsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ProductListResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.PushProvisioningSendResultRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.ResendOtpResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.RiskAssessmentResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.SignatureResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TenureChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.TermsUpdateResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UpdateChannelResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentificationResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.UserIdentitySubmitResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.ValidateLocationRequest;
import com.beltera.mcs.dcs.cardissuance.data.model.VerificationMethodTypeResponse;
import com.beltera.mcs.dcs.cardissuance.data.model.VerifyUserResponse;
import com.beltera.mcs.dcs.cardissuance.data.storage.DcsPreference;
import com.beltera.mcs.dcs.cardissuance.manager.DcsManager;
import com.beltera.mcs.dcs.cardissuance.views.model.ApplicationForm;
import com.beltera.mcs.http.SessionCookieStore;
import com.beltera.mcs.model.MCSUserModel;
import com.beltera.mcs.StringDecoder;
import com.beltera.mcs.utils.DeviceInfoUtils;
import com.beltera.mcs.StringLookup;
import com.beltera.mcs.sdk.internal.SdkSession;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.List;
import java.util.Map;

public class DcsApi {

    /**
     * The shared instance, created lazily on the first getInstance call and never replaced
     * afterwards, so every caller works with the same object and the same stored context.
     */
    private static DcsApi instance;
    /**
     * Holds the application context taken in the constructor, not the context the first caller
     * passed, so the long-lived singleton does not keep a shorter-lived context alive. Every
     * method reads preferences, session, user model and device id through it.
     */
    private Context context;

    /**
     * Private, so instances come only from getInstance.
     */
    private DcsApi(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Synchronized so two threads making the first call at the same time cannot create two
     * instances. Only the first call's context is used; later calls ignore their argument and
     * return the existing instance.
     */
    public static synchronized DcsApi getInstance(Context context) {
        if (instance == null) {
            instance = new DcsApi(context);
        }
        return instance;
    }

    // Query part with the encoded session, key, token, credentials and device id; empty if any of them is missing.
    private String buildHeaderValue(String customerId) {
        // All five values are read fresh on every call from the cookie store, SDK configuration,
        // user model and device info, so a renewed session or token is picked up by the next
        // request without any reset here.
        String jsessionId = SessionCookieStore.getSessionId(context);
        String subscriptionKey = SdkSession.getInstance().getConfiguration().getAppId();
        String fiToken = MCSUserModel.getSharedInstance(context).getFiToken();
        String mcsUser = MCSUserModel.getSharedInstance(context).getUniqueSubscriberCredentials();
        String deviceId = DeviceInfoUtils.getDeviceId(context);
        StringBuilder sb = new StringBuilder();
        // TextUtils.isEmpty treats null and "" alike. A single missing value therefore turns the
        // whole suffix into "", and the caller still sends its request, just without any of these
        // values.
        if (!TextUtils.isEmpty(jsessionId) && !TextUtils.isEmpty(subscriptionKey) && !TextUtils.isEmpty(fiToken) && !TextUtils.isEmpty(mcsUser) && !TextUtils.isEmpty(deviceId)) {
            // customerId is appended without encoding and ahead of the first separator. Every
            // caller in this class passes "", so the suffix starts directly with the looked-up
            // separator text.
            sb.append(customerId);
            sb.append(StringLookup.decode(139, ""));
            sb.append("");
            // Each value is URL-encoded and preceded by its own looked-up separator, in the fixed
            // order session id, app id, token, subscriber credentials, device id. With
            // URLEncoder's form encoding, a space becomes '+' and '&' or '=' become percent
            // escapes, so no value can split the query into extra fields.
            sb.append(urlEncode(jsessionId));
            sb.append("");
            sb.append(StringLookup.decode(4, ""));
            sb.append("");
            sb.append(urlEncode(subscriptionKey));
            sb.append("");
            sb.append(StringLookup.decode(2585, ""));
            sb.append("");
            sb.append(urlEncode(fiToken));
            sb.append("");
            sb.append(StringLookup.decode(1525, ""));
            sb.append("");
            sb.append(urlEncode(mcsUser));
            sb.append("");
            sb.append(StringLookup.decode(132, ""));
            sb.append("");
            sb.append(urlEncode(deviceId));

            return sb.toString();
        }
        return "";
    }

    /**
     * Encodes with the charset whose name StringDecoder returns. If the platform rejects that
     * name, "" is returned instead of an exception, so the value silently drops out of the built
     * string. Despite the parameter name, every encoded value in this class passes through here.
     */
    private String urlEncode(String appReferenceId) {
        try {
            return URLEncoder.encode(appReferenceId, StringDecoder.decode("", 1365));
        } catch (UnsupportedEncodingException e) {
            return "";
        }
    }

    /**
     * Form-body request. The string is the base URL, a fixed segment and the credential suffix,
     * and the caller's map becomes the form fields under a fixed action. The map is passed to
     * setParams as given; this class neither copies nor checks it. The integer handed to send
     * differs between methods here (0, 1 or 2) and is forwarded unchanged.
     */
    public void requestUserIdentification(Map<String, String> params, DcsApiResListener<UserIdentificationResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 82));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        // Every method in this class calls prepare() on the manager before touching either of its
        // builders, and keeps that order.
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringDecoder.decode("", 15)).setParams(params)
                .send(UserIdentificationResponse.class, 1, cookie, callback);
    }

    /**
     * Same form flow as requestUserIdentification; only the segment, action and response type
     * differ, and 1 is passed to send.
     */
    public void requestVerificationMethodTypes(Map<String, String> params, DcsApiResListener<VerificationMethodTypeResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 245));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringDecoder.decode("", 1003)).setParams(params)
                .send(VerificationMethodTypeResponse.class, 1, cookie, callback);
    }

    /**
     * Form flow with its segment and action taken from StringLookup. fetchInstantCardInfo parses
     * into the same response type, but with other segments and 2 passed to send instead of 1.
     */
    public void getInstantCardInfo(Map<String, String> params, DcsApiResListener<InstantCardInfoResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(333, ""));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringLookup.decode(-6, "")).setParams(params)
                .send(InstantCardInfoResponse.class, 1, cookie, callback);
    }

    /**
     * Form request whose suffix holds the session and credential values. Before sending, the param
     * builder is emptied rather than given a path.
     */
    public void requestAppReferenceId(Map<String, String> params, DcsApiResListener<AppReferenceIdResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(14, ""));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();

        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        // Clears the shared param builder and commits that empty state before the form request.
        // Unlike the path-based methods below, no path is set on it here.
        builder.clear();
        builder.commit();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringLookup.decode(106, ""))
                .setParams(params)
                .send(AppReferenceIdResponse.class, 1, cookie, callback);
    }

    /**
     * Form flow like the other parameter-map requests. Each call builds and sends a new request,
     * and nothing here suppresses repeated resends.
     */
    public void resendOtp(Map<String, String> params, DcsApiResListener<ResendOtpResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 154));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringDecoder.decode("", 645)).setParams(params)
                .send(ResendOtpResponse.class, 1, cookie, callback);
    }

    /**
     * Form flow whose reply is parsed only as BaseDcsResponse, the type also used by the submit
     * methods.
     */
    public void requestDcsStatus(Map<String, String> params, DcsApiResListener<BaseDcsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(3, ""));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringLookup.decode(5, "")).setParams(params)
                .send(BaseDcsResponse.class, 1, cookie, callback);
    }

    /**
     * Form flow taking the caller's map as the form fields and passing 2 to send. The path segment
     * comes from the same StringDecoder index that submitCardDetails uses, but the action differs.
     */
    public void submitUserIdentity(Map<String, String> data, DcsApiResListener<UserIdentitySubmitResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 6));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringDecoder.decode("", 147)).setParams(data)
                .send(UserIdentitySubmitResponse.class, 2, cookie, callback);
    }

    /**
     * Form flow passing 2 to send. Segment and action both come from StringLookup.
     */
    public void updateChannel(Map<String, String> data, DcsApiResListener<UpdateChannelResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(1755, ""));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringLookup.decode(37, "")).setParams(data)
                .send(UpdateChannelResponse.class, 2, cookie, callback);
    }

    /**
     * Form flow for a VerifyUserResponse, passing 2 to send.
     */
    public void verifyUser(Map<String, String> params, DcsApiResListener<VerifyUserResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(1891, ""));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringLookup.decode(725, "")).setParams(params)
                .send(VerifyUserResponse.class, 2, cookie, callback);
    }

    /**
     * Built in two stages. First the query: a looked-up prefix, DcsManager's URL path and the
     * credential suffix. Then the full string: base URL, a segment, the page id and that query.
     * The page id is appended as a decimal int with no range check, so 7 gives "7" and -1 gives
     * "-1".
     */
    public void requestClosingPage(int pageId, DcsApiResListener<ClosingPageResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", 4));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        String query = sb.append(buildHeaderValue("")).toString();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getBaseUrl(context));
        urlBuilder.append(StringDecoder.decode("", 56));
        urlBuilder.append("");
        urlBuilder.append(pageId);
        urlBuilder.append("");
        urlBuilder.append(query);
        final String cookie = urlBuilder.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        // A path is set on the param builder even though the body type is NONE and no params are
        // given. Send receives 0.
        builder.setPath(StringDecoder.decode("", 27));
        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(ClosingPageResponse.class, 0, cookie, callback);
    }

    /**
     * Same two-stage build as requestClosingPage, but with no id between the segment and the
     * query, and 1 passed to send.
     */
    public void requestCreditCheck(DcsApiResListener<CreditCheckResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringLookup.decode(3339, ""));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        String query = sb.append(buildHeaderValue("")).toString();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getBaseUrl(context));
        urlBuilder.append(StringLookup.decode(279, ""));
        urlBuilder.append("");
        urlBuilder.append(query);
        final String cookie = urlBuilder.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringLookup.decode(225, ""));

        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(CreditCheckResponse.class, 1, cookie, callback);
    }

    /**
     * The query again starts with a looked-up prefix and DcsManager's URL path, with the
     * credential suffix after them.
     */
    public void sendPushProvisioningResult(PushProvisioningSendResultRequest request, DcsApiResListener<DcsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringLookup.decode(6, ""));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        String query = sb.append(buildHeaderValue("")).toString();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getBaseUrl(context));
        urlBuilder.append(StringLookup.decode(935, ""));
        urlBuilder.append("");
        urlBuilder.append(query);
        final String cookie = urlBuilder.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringLookup.decode(89, ""));
        // The request object is serialized by a new Gson with default settings, so its null fields
        // are left out of the JSON. The body goes out as JSON with 2 passed to send.
        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.JSON).setBody(new Gson().toJson(request))
                .send(DcsResponse.class, 2, cookie, callback);
    }

    /**
     * JSON request whose string is just base URL, segment and credential suffix, with no URL path
     * from DcsManager.
     */
    public void validateLocation(ValidateLocationRequest request, DcsApiResListener<DcsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 86));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();

        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringDecoder.decode("", 61));
        // This is the only method here that calls build() on the param builder after setting its
        // path.
        builder.build();

        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.JSON).setBody(new Gson().toJson(request))
                .send(DcsResponse.class, 1, cookie, callback);
    }

    /**
     * The subscriber credentials are appended without urlEncode, unlike the email in
     * submitApplication, between the segment and the credential suffix. No param builder is used
     * and the body type is NONE.
     */
    public void requestPendingApplications(String subscriberCredentials, DcsApiResListener<CheckPendingApplicationsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 1007));
        sb.append("");
        sb.append(subscriberCredentials);
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(CheckPendingApplicationsResponse.class, 0, cookie, callback);
    }

    /**
     * The query fi is assembled first: a looked-up prefix, DcsManager's URL path, a looked-up key,
     * the encoded email and the credential suffix, with the mobile part added only when a number
     * is given. The credentials hash is then placed, unencoded, between the base URL's segment and
     * fi.
     */
    public void submitApplication(String uniqueSubscriberCredentialsHash, String subscriberEmail, String subscriberMobileNo, List<Map<String, DcsMultipartRequest.Part>> configs, DcsApiResListener<BaseDcsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringLookup.decode(52, ""));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append("");
        sb.append(StringLookup.decode(185, ""));
        sb.append("");
        sb.append(urlEncode(subscriberEmail));
        sb.append(buildHeaderValue(""));
        String fi = sb.toString();
        // A null or empty number leaves fi unchanged, so the request goes out with the email but
        // no mobile part.
        if (!TextUtils.isEmpty(subscriberMobileNo)) {
            // Trimming before encoding keeps outer whitespace out of the value. For example, " 555
            // 1234 " becomes "555 1234" and encodes to "555+1234"; then the '+' is replaced by the
            // looked-up text.
            subscriberMobileNo = subscriberMobileNo.trim();
            // once encoded, each space is a '+' (a plus sign becomes %2B)
            subscriberMobileNo = urlEncode(subscriberMobileNo).replace("+", StringLookup.decode(120, ""));
            StringBuilder fs = new StringBuilder();
            fs.append(fi);
            fs.append("");
            fs.append(StringLookup.decode(5, ""));
            fs.append("");
            fs.append(subscriberMobileNo);
            fi = fs.toString();
        }
        StringBuilder eb = new StringBuilder();
        eb.append(DcsPreference.getBaseUrl(context));
        eb.append(StringLookup.decode(875, ""));
        eb.append("");
        eb.append(uniqueSubscriberCredentialsHash);
        eb.append("");
        String ec = eb.append(fi).toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        DcsApiManager.RequestBuilder builder = api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.MULTIPART);
        // The multipart parts list is given with null as the second argument. The builder is held
        // in a local so that setParts and send act on the same instance that was set to MULTIPART.
        builder.setParts(configs, null);
        builder.send(BaseDcsResponse.class, 2, ec, callback);
    }

    /**
     * The form list is wrapped in a new CustomerInfoPayload as its page info and sent as a Gson
     * JSON body. An empty list still sends a payload, and 1 is passed to send.
     */
    public void submitPageInfo(List<ApplicationForm> formValueList, DcsApiResListener<BaseDcsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(-2, ""));
        sb.append("");
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append(buildHeaderValue(""));
        String cookie = sb.toString();

        CustomerInfoPayload customerInfoPayload = new CustomerInfoPayload();
        customerInfoPayload.setPageInfo(formValueList);

        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringLookup.decode(39, ""));

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.JSON)
                .setBody(new Gson().toJson(customerInfoPayload))
                .send(BaseDcsResponse.class, 1, cookie, callback);
    }

    /**
     * Form flow for the same response type as getInstantCardInfo, with segment and action from
     * StringDecoder and 2 passed to send. All building and sending happens inside the try block.
     */
    public void fetchInstantCardInfo(Map<String, String> params, DcsApiResListener<InstantCardInfoResponse> callback) {
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(DcsPreference.getBaseUrl(context));
            sb.append(StringDecoder.decode("", 40));
            sb.append(buildHeaderValue(""));
            final String cookie = sb.toString();
            DcsApiManager api = DcsApiManager.getInstance(context);
            api.prepare();
            api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                    .setAction(StringDecoder.decode("", 5))
                    .setParams(params)
                    .send(InstantCardInfoResponse.class, 2, cookie, callback);
        } catch (DcsApi$NullPointerException ignore) {

        }
    }

    /**
     * Same two-stage build as requestClosingPage. The int reference id is appended in decimal
     * between the segment and the query, and 1 is passed to send.
     */
    public void requestSignature(int appReferenceId, DcsApiResListener<SignatureResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringLookup.decode(493, ""));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        String query = sb.append(buildHeaderValue("")).toString();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getBaseUrl(context));
        urlBuilder.append(StringLookup.decode(1075, ""));
        urlBuilder.append("");
        urlBuilder.append(appReferenceId);
        urlBuilder.append("");
        urlBuilder.append(query);
        final String cookie = urlBuilder.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringLookup.decode(6, ""));
        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(SignatureResponse.class, 1, cookie, callback);
    }

    /**
     * Takes no caller input. Two fixed segments come first, then DcsManager's URL path and the
     * credential suffix. A path is set before a NONE-body send with 1.
     */
    public void requestCreditDecisioning(DcsApiResListener<CreditDecisioningResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 135));
        sb.append("");
        sb.append(StringDecoder.decode("", 121));
        sb.append("");
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringDecoder.decode("", 429));

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(CreditDecisioningResponse.class, 1, cookie, callback);
    }

    /**
     * The community reference is appended as given, after DcsManager's URL path and before the
     * credential suffix. A path is set, and 0 is passed to send.
     */
    public void requestDynamicForm(String communityRef, DcsApiResListener<DynamicFormResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 637));
        sb.append("");
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append("");
        sb.append(communityRef);
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringDecoder.decode("", 735));

        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(DynamicFormResponse.class, 0, cookie, callback);
    }

    /**
     * Form flow producing an AddCardResponse, with 2 passed to send.
     */
    public void addCard(Map<String, String> params, DcsApiResListener<AddCardResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 1247));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();

        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringDecoder.decode("", 158)).setParams(params)
                .send(AddCardResponse.class, 2, cookie, callback);
    }

    /**
     * Same two-stage build as requestSignature, with the app reference id between the segment and
     * the query, but 0 is passed to send instead of 1.
     */
    public void requestTerms(int appRefId, DcsApiResListener<TermsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", 93));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        String query = sb.append(buildHeaderValue("")).toString();
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getBaseUrl(context));
        urlBuilder.append(StringDecoder.decode("", 621));
        urlBuilder.append("");
        urlBuilder.append(appRefId);
        urlBuilder.append("");
        urlBuilder.append(query);
        final String cookie = urlBuilder.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringDecoder.decode("", 65));
        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(TermsResponse.class, 0, cookie, callback);
    }

    /**
     * The string reference id is appended unencoded straight after the segment, then the
     * credential suffix. A path is set before a NONE-body send with 0.
     */
    public void requestCardRefId(String appRefId, DcsApiResListener<GetCardRefIdResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 12));
        sb.append("");
        sb.append(appRefId);
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringDecoder.decode("", 2709));

        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(GetCardRefIdResponse.class, 0, cookie, callback);
    }

    /**
     * Form flow producing a RiskAssessmentResponse, with 1 passed to send.
     */
    public void requestRiskAssessment(Map<String, String> params, DcsApiResListener<RiskAssessmentResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(4, ""));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringLookup.decode(6, "")).setParams(params)
                .send(RiskAssessmentResponse.class, 1, cookie, callback);
    }

    /**
     * Unlike requestTerms, the reference id goes into the query part, after DcsManager's URL path
     * and a looked-up key, and ahead of the credential suffix.
     */
    public void updateTerms(int appReferenceId, DcsApiResListener<TermsUpdateResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", 3));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append("");
        sb.append(StringDecoder.decode("", 43));
        sb.append("");
        sb.append(appReferenceId);
        sb.append(buildHeaderValue(""));
        String query = sb.toString();
        // The same variable is pointed at a new builder, so the finished text already copied into
        // query is unaffected while the full string is built.
        sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 779));
        sb.append("");
        sb.append(query);

        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringDecoder.decode("", -63));

        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(TermsUpdateResponse.class, 2, cookie, callback);
    }

    /**
     * The card alias goes in unencoded between two looked-up segments, followed by another
     * segment, DcsManager's URL path and the credential suffix. Send receives 0.
     */
    public void requestJourneyType(String cardAlias, DcsApiResListener<JourneyTypeResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(6, ""));
        sb.append("");
        sb.append(StringLookup.decode(-124, ""));
        sb.append("");
        sb.append(cardAlias);
        sb.append("");
        sb.append(StringLookup.decode(399, ""));
        sb.append("");
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringLookup.decode(77, ""));
        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(JourneyTypeResponse.class, 0, cookie, callback);
    }

    /**
     * Form flow whose path segment matches submitUserIdentity's (StringDecoder index 6). Its
     * action differs, and 1 is passed to send instead of 2.
     */
    public void submitCardDetails(Map<String, String> params, DcsApiResListener<BaseDcsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 6));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringDecoder.decode("", 3339)).setParams(params)
                .send(BaseDcsResponse.class, 1, cookie, callback);
    }

    /**
     * Built like requestJourneyType: a segment, the unencoded card alias, another segment, the URL
     * path and then the suffix. The reply is parsed as a ProductListResponse.
     */
    public void requestProductList(String cardAlias, DcsApiResListener<ProductListResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(168, ""));
        sb.append("");
        sb.append(cardAlias);
        sb.append("");
        sb.append(StringLookup.decode(37, ""));
        sb.append("");
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builder = api.getParamBuilder();
        builder.setPath(StringLookup.decode(26, ""));

        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(ProductListResponse.class, 0, cookie, callback);
    }

    /**
     * Form flow for a DuplicateCardCheckResponse, with 1 passed to send.
     */
    public void checkDuplicateCard(Map<String, String> params, DcsApiResListener<DuplicateCardCheckResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", 4));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringDecoder.decode("", 71)).setParams(params)
                .send(DuplicateCardCheckResponse.class, 1, cookie, callback);
    }

    /**
     * The card id is appended unencoded right after the segment. No param builder is used, and the
     * request is a NONE-body send with 0.
     */
    public void requestTenureChannel(String cardId, DcsApiResListener<TenureChannelResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringDecoder.decode("", -3));
        sb.append("");
        sb.append(cardId);
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();
        api.getRequestBuilder()
                .setBodyType(DcsApiManager.RequestBodyType.NONE)
                .send(TenureChannelResponse.class, 0, cookie, callback);
    }

    /**
     * Form flow for a ProductDetailsResponse, with its segment and action from StringLookup.
     */
    public void requestProductDetails(Map<String, String> params, DcsApiResListener<ProductDetailsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(DcsPreference.getBaseUrl(context));
        sb.append(StringLookup.decode(-124, ""));
        sb.append(buildHeaderValue(""));
        final String cookie = sb.toString();
        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.FORM)
                .setAction(StringLookup.decode(5, "")).setParams(params)
                .send(ProductDetailsResponse.class, 1, cookie, callback);
    }

    /**
     * The query combines a looked-up prefix, DcsManager's URL path, a looked-up key and the path
     * parameter stored in DcsPreference, which is read fresh on each call, followed by the
     * credential suffix.
     */
    public void submitDcsRequest(String submitApplicationNo, DcsApiResListener<BaseDcsResponse> callback) {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode("", 6));
        sb.append(DcsManager.getInstance().getUrlPath(context));
        sb.append("");
        sb.append(StringDecoder.decode("", 5));
        sb.append("");
        sb.append(DcsPreference.getPathParameter(context));
        String query = sb.append(buildHeaderValue("")).toString();
        // The application number goes in unencoded between the base URL's segment and the query,
        // and 1 is passed to send.
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(DcsPreference.getBaseUrl(context));
        urlBuilder.append(StringDecoder.decode("", -69));
        urlBuilder.append("");
        urlBuilder.append(submitApplicationNo);
        urlBuilder.append("");
        String cookie = urlBuilder.append(query).toString();

        DcsApiManager api = DcsApiManager.getInstance(context);
        api.prepare();

        DcsApiManager.ParamBuilder builtParamBuilder = api.getParamBuilder();
        builtParamBuilder.setPath(StringDecoder.decode("", 1));
        api.getRequestBuilder().setBodyType(DcsApiManager.RequestBodyType.NONE).send(BaseDcsResponse.class, 1, cookie, callback);
    }
}

/*
 * Declares the server's lead-management endpoints as Retrofit methods, each POSTing to a script
 * path resolved against the base URL of the Retrofit instance that implements it. Every method
 * except the last is form-encoded, so its @Field arguments become key=value pairs in the request
 * body, and Retrofit leaves out any pair whose argument is null. Each method returns an unstarted
 * Call whose reply is decoded into its type argument, and nothing is sent until the caller
 * executes or enqueues it. Several scripts are reached by two methods, a short one and a filter
 * variant that sends extra keys to the same path.
 */
package api;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import pojo.DashboardThreePojo.DashboardThreePojo;
import pojo.LeadinfoPojo;
import pojo.NewLeadInfo.NewLeadData;
import pojo.NewLeadUpdateResultPojo;
import pojo.TrackPojo;
import pojo.city_list.CityList;
import pojo.company.CompanyPojo;
import pojo.create_lead.CreateLeadResult;
import pojo.dailyworkreport.DailyWorkReport;
import pojo.dashboard.DashboardPojo;
import pojo.dashboardTwo.DashboardTwoPojo;
import pojo.employee_list.EmployeeList;
import pojo.feedback_list.FeedbackList;
import pojo.leadstatus_list.LeadStatusList;
import pojo.levels_list.LevelsList;
import pojo.login.LoginPojoResult;
import pojo.map_pojo.MapPojo;
import pojo.new_lead.NewLeadList;
import pojo.otp_verification.OTPPojoResult;
import pojo.pending_lead.PendingLeadResult;
import pojo.project_list.ProjectList;
import pojo.recording.AllRecroding;
import pojo.recordingList.RecordingListPojo;
import pojo.remark.RemarkPojo;
import pojo.setting.SettingPojo;
import pojo.sms_mail.MailHistoryPojo;
import pojo.source_list.SourceList;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface APIInterface {

    /**
     * Sends user_type, username and password as form fields to login.php and decodes the reply as
     * LoginPojoResult.
     */
    @FormUrlEncoded
    @POST("login.php?")
    Call<LoginPojoResult> postLogin(@Field("user_type") String user_type, @Field("username") String username, @Field("password") String password);

    /**
     * Builds exactly the same request as postLogin (same path, same three keys), so either method
     * can be used for login.php.
     */
    @FormUrlEncoded
    @POST("login.php?")
    Call<LoginPojoResult> getLogin(@Field("user_type") String user_type, @Field("username") String username, @Field("password") String password);

    /**
     * Logs in with only a user id, posted under the key userid, and shares LoginPojoResult with
     * the password login.
     */
    @FormUrlEncoded
    @POST("loginQrcode.php?")
    Call<LoginPojoResult> loginQrcode( @Field("userid") String userid);

    /**
     * The three dashboard calls take the same usertype and id pair but hit different scripts and
     * decode into different result classes.
     */
    @FormUrlEncoded
    @POST("dashboard.php?")
    Call<DashboardPojo> dashboardInfo(@Field("usertype") String typeuser, @Field("id") String id);

    @FormUrlEncoded
    @POST("dashboard3.php?")
    Call<DashboardThreePojo> dashboard3(@Field("usertype") String typeuser, @Field("id") String id);

    @FormUrlEncoded
    @POST("dashboard2.php?")
    Call<DashboardTwoPojo> dashboard2(@Field("usertype") String typeuser, @Field("id") String id);

    /**
     * The lookup lists below each send a single company or record id and return one list class per
     * script.
     */
    @FormUrlEncoded
    @POST("CompanyList.php?")
    Call<CompanyPojo> companyList(@Field("cid") String cid);

    /**
     * Unlike its neighbours, this lookup posts its argument under the key id rather than cid.
     */
    @FormUrlEncoded
    @POST("City.php?")
    Call<CityList> cityList(@Field("id") String id);

    @FormUrlEncoded
    @POST("Project.php?")
    Call<ProjectList> projectList(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("LeadStatus.php?")
    Call<LeadStatusList> leadstatusList(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("Feedback.php?")
    Call<FeedbackList> feedList(@Field("cid") String cid);

    @FormUrlEncoded
    @POST("Source.php?")
    Call<SourceList> sourceList(@Field("cid") String cid);

    /**
     * Employees are filtered by the caller's usertype and id, not by a company id.
     */
    @FormUrlEncoded
    @POST("Employee.php?")
    Call<EmployeeList> empList(@Field("usertype") String usertype, @Field("id") String id);

    @FormUrlEncoded
    @POST("Labels.php?")
    Call<LevelsList> levelList(@Field("cid") String cid);

    /**
     * Plain fetch of NewLead.php, sending only who is asking and the limit value.
     */
    @FormUrlEncoded
    @POST("NewLead.php?")
    Call<NewLeadList> newlead(@Field("usertype") String userType, @Field("id") String id,
                           @Field("limit") String limit);


    /**
     * Same path as newlead, adding executive, date range, company, source, location, lead type and
     * status keys; null filters are omitted from the body.
     */
    @FormUrlEncoded
    @POST("NewLead.php?")
    Call<NewLeadList> newleadFilter(@Field("usertype") String userType, @Field("id") String id,
                             @Field("executive") String executive, @Field("s_date") String s_date,
                             @Field("from") String from, @Field("to") String to, @Field("company") String company,
                             @Field("source") String source, @Field("location") String location,
                                @Field("lead_type") String lead_type, @Field("status") String status, @Field("limit") String limit);
    /**
     * Creates a lead under company cid; all eighteen values are strings, so dates and rating must
     * be formatted by the caller before the call.
     */
    @FormUrlEncoded
    @POST("CreateLead.php?")
    Call<CreateLeadResult> createLead(@Field("cid") String cid, @Field("name") String name, @Field("email") String email,
                                      @Field("mobile") String mobile, @Field("dob") String dob, @Field("lead_date") String lead_date,
                                      @Field("project") String project, @Field("executive") String executive, @Field("source") String source,
                                      @Field("nxt_call_date") String nxt_call_date, @Field("visit_date") String visit_date, @Field("meeting_date") String meeting_date,
                                      @Field("address") String address, @Field("location") String location, @Field("feedback") String feedback, @Field("status") String status,
                                      @Field("rating") String rating, @Field("remarks") String remarks);


    /**
     * Same field set as createLead except that lid replaces cid to pick the lead and lead_status
     * replaces remarks; the reply shares CreateLeadResult.
     */
    @FormUrlEncoded
    @POST("UpdateLead.php?")
    Call<CreateLeadResult> updateLead(@Field("lid") String lid, @Field("name") String name, @Field("email") String email,
                                      @Field("mobile") String mobile, @Field("dob") String dob, @Field("lead_date") String lead_date,
                                      @Field("project") String project, @Field("executive") String executive, @Field("source") String source,
                                      @Field("nxt_call_date") String nxt_call_date, @Field("visit_date") String visit_date, @Field("meeting_date") String meeting_date,
                                      @Field("address") String address, @Field("location") String location, @Field("feedback") String feedback, @Field("status") String status,
                                      @Field("rating") String rating, @Field("lead_status") String lead_status);


    /**
     * Moves the lead identified by id to the target given in transfer_to.
     */
    @FormUrlEncoded
    @POST("TransferNewLead.php?")
    Call<CreateLeadResult> LeadTransfer(@Field("id") String id, @Field("transfer_to") String transfer_to);



    /**
     * Removal sends only the lead id under the key lid.
     */
    @FormUrlEncoded
    @POST("RemoveLead.php?")
    Call<CreateLeadResult> removeLead(@Field("lid") String lid);


    /**
     * Submits the verify_code for a given user type and id, decoding into OTPPojoResult.
     */
    @FormUrlEncoded
    @POST("verify.php?")
    Call<OTPPojoResult> otpSubmit(@Field("user_type") String user_type, @Field("id") String id,
                                  @Field("verify_code") String verify_code);
    /**
     * Location list is keyed by company id and decoded into MapPojo.
     */
    @FormUrlEncoded
    @POST("LocationList.php?")
    Call<MapPojo> mapInfo(@Field("cid") String cid);

    /**
     * Coordinates are posted as strings; the parameter named log is sent under the key long, next
     * to lat and addr.
     */
    @FormUrlEncoded
    @POST("TrackLocation.php?")
    Call<TrackPojo> TrackLocation(@Field("id") String id, @Field("usertype") String usertype, @Field("lat") String lat, @Field("long") String log, @Field("addr") String addr);

    /**
     * Unfiltered pending-lead fetch, sharing PendingLeadResult with the complete and working lead
     * calls.
     */
    @FormUrlEncoded
    @POST("PendingLead.php?")
    Call<PendingLeadResult> pendinglead(@Field("usertype") String usertype, @Field("id") String id, @Field("limit") String limit);


    /**
     * Filter variant of PendingLead.php; note its label key is spelled lebelss, while
     * workingleadFilter sends lebels, so the two are not interchangeable.
     */
    @FormUrlEncoded
    @POST("PendingLead.php?")
    Call<PendingLeadResult> pendingleadFilter(@Field("usertype") String usertype, @Field("id") String id,
                                       @Field("executive") String executive,@Field("s_date") String s_date,
                                       @Field("from") String from,@Field("to") String to,
                                       @Field("source") String source,@Field("project") String project, @Field("feedback") String feedback,
                                              @Field("status") String status, @Field("lebelss") String lebelss, @Field("rating") String rating,
                                              @Field("external") String external, @Field("location") String location, @Field("limit") String limit);

    /**
     * Completed leads reuse PendingLeadResult as their reply type.
     */
    @FormUrlEncoded
    @POST("CompleteLead.php?")
    Call<PendingLeadResult> completelead(@Field("usertype") String usertype, @Field("id") String id, @Field("limit") String limit);


    /**
     * The completed-lead filter accepts only a date range and executive on top of the caller and
     * limit keys.
     */
    @FormUrlEncoded
    @POST("CompleteLead.php?")
    Call<PendingLeadResult> completeleadFilter(@Field("usertype") String usertype, @Field("id") String id,
                                                @Field("from") String from,@Field("to") String to,
                                                @Field("executive") String executive, @Field("limit") String limit);



    /**
     * Fetches one lead's details by lid into LeadinfoPojo.
     */
    @FormUrlEncoded
    @POST("LeadData.php?")
    Call<LeadinfoPojo> LeadInfo(@Field("lid") String lid);


    /**
     * Posts a full follow-up for a pending lead, including reminder_dates and reminder_remarksss;
     * keys are sent exactly as spelled here, and any null argument is simply left out.
     */
    @FormUrlEncoded
    @POST("LeadSubmit.php?")
    Call<NewLeadUpdateResultPojo> PendingLeadSubmit(@Field("id") String id, @Field("executive") String executive, @Field("feedback") String feedback,
                                                    @Field("project") String project, @Field("status") String status, @Field("lead_status") String lead_status,
                                             @Field("nxt_call_date") String nxt_call_date, @Field("rating") String rating, @Field("important") String important,
                                              @Field("repete") String repete, @Field("lebels") String lebels, @Field("location") String location,
                                             @Field("visit_date") String visit_date, @Field("source") String source, @Field("remarks") String remarks, @Field("admin_name") String admin_name,
                                                    @Field("reminder_dates") String reminder_dates, @Field("reminder_remarksss") String reminder_remarksss,
                                                    @Field("meeting_date") String meeting_date);


    /**
     * Updates per-lead flags for lead lid on behalf of the user named by usertype and id.
     */
    @FormUrlEncoded
    @POST("UpdateLeadFeature.php?")
    Call<CreateLeadResult> updateLeadFeature(@Field("lid") String lid,@Field("usertype") String usertype,
                                             @Field("id") String id, @Field("remarks") String remarks,
                                             @Field("repete") String repete, @Field("important") String important,
                                             @Field("rating") String rating, @Field("lebels") String lebels);



    /**
     * Follow-up for a new lead with a smaller key set than PendingLeadSubmit (no visit, meeting,
     * label or reminder keys); both decode into NewLeadUpdateResultPojo.
     */
    @FormUrlEncoded
    @POST("NewLeadUpdate.php?")
    Call<NewLeadUpdateResultPojo> NewLeadUpdate(@Field("id") String id, @Field("executive") String executive, @Field("project") String project,
                                                @Field("source") String source, @Field("feedback") String feedback, @Field("location") String location,
                                                @Field("status") String status, @Field("nxt_call_date") String nxt_call_date,@Field("lead_status") String lead_status,
                                                @Field("rating") String rating, @Field("important") String important,
                                                @Field("remarks") String remarks,@Field("admin_name") String admin_name);


    /**
     * Sends a record id together with the emp value to ShareDirectory.php.
     */
    @FormUrlEncoded
    @POST("ShareDirectory.php?")
    Call<CreateLeadResult> ShareDirectory(@Field("id") String id, @Field("emp") String emp);



    /**
     * Recording search combines employee, date range, mobile, talk time, calling, Search and
     * shared keys with the limit; the key Search is capitalised.
     */
    @FormUrlEncoded
    @POST("RecordingList.php?")
    Call<RecordingListPojo> RecordingList(@Field("usertype") String usertype, @Field("id") String id, @Field("emp_id") String emp_id,
                                          @Field("from") String from, @Field("to") String to, @Field("mobile") String mobile,
                                          @Field("talk_time") String talk_time, @Field("calling") String calling, @Field("limit") String limit,
                                          @Field("Search") String Search, @Field("shared") String shared);


    /**
     * Daily report is selected by the dates string plus an optional executive and Search text.
     */
    @FormUrlEncoded
    @POST("DailyReport.php?")
    Call<DailyWorkReport> DailyReport(@Field("usertype") String usertype, @Field("id") String id, @Field("dates") String dates,
                                      @Field("executive") String executive, @Field("Search") String Search);

    /**
     * Same NewLeadList reply type as newlead, but served by AllNewLead.php.
     */
    @FormUrlEncoded
    @POST("AllNewLead.php?")
    Call<NewLeadList> totalnewpendinglead(@Field("usertype") String usertype, @Field("id") String id, @Field("limit") String limit);


    /**
     * Sends the same twelve filter keys as newleadFilter, only to AllNewLead.php.
     */
    @FormUrlEncoded
    @POST("AllNewLead.php?")
    Call<NewLeadList> totalnewpendingleadFilter(@Field("usertype") String usertype, @Field("id") String id,
                                             @Field("executive") String executive, @Field("s_date") String s_date,
                                             @Field("from") String from, @Field("to") String to, @Field("company") String company,
                                             @Field("source") String source, @Field("location") String location,
                                             @Field("lead_type") String lead_type, @Field("status") String status, @Field("limit") String limit);



    /**
     * Working leads add a Types key that is passed through to the script.
     */
    @FormUrlEncoded
    @POST("WorkingLead.php?")
    Call<PendingLeadResult> workinglead(@Field("usertype") String usertype, @Field("id") String id, @Field("Types") String Types, @Field("limit") String limit);


    /**
     * Filter variant of WorkingLead.php, carrying Types plus the same filter keys as
     * pendingleadFilter apart from the label key spelling.
     */
    @FormUrlEncoded
    @POST("WorkingLead.php?")
    Call<PendingLeadResult> workingleadFilter(@Field("usertype") String usertype, @Field("id") String id, @Field("Types") String Types,
                                       @Field("executive") String executive,@Field("s_date") String s_date,
                                       @Field("from") String from,@Field("to") String to,
                                       @Field("source") String source,@Field("project") String project, @Field("feedback") String feedback,
                                       @Field("status") String status, @Field("lebels") String lebels, @Field("rating") String rating,
                                       @Field("external") String external, @Field("location") String location, @Field("limit") String limit);


    /**
     * One endpoint for several lead settings; types is sent alongside reminder, message, label,
     * mail, sms and ShareEmp values, any of which may be null and then omitted.
     */
    @FormUrlEncoded
    @POST("LeadSettings.php?")
    Call<CreateLeadResult> LeadSettings(@Field("usertype") String usertype, @Field("empid") String empid,
                                        @Field("id") String id, @Field("types") String types, @Field("reminder_date") String reminder_date,
                                        @Field("message") String message, @Field("lebels") String lebels, @Field("mail") String mail,
                                        @Field("sms") String sms, @Field("ShareEmp") String ShareEmp);

    /**
     * Settings need company id, user id and user type together.
     */
    @FormUrlEncoded
    @POST("Settings.php?")
    Call<SettingPojo> Settings(@Field("cid") String cid, @Field("id") String id, @Field("usertype") String usertype);

    /**
     * Remark history is fetched by a single id.
     */
    @FormUrlEncoded
    @POST("RemarkHistory.php?")
    Call<RemarkPojo> RemarkHistory(@Field("id") String id);

    /**
     * Posts to EmailHistory.php; smsmail below shares the MailHistoryPojo reply type but targets
     * SMSHistory.php.
     */
    @FormUrlEncoded
    @POST("EmailHistory.php?")
    Call<MailHistoryPojo> sms_mail(@Field("id") String id);


    @FormUrlEncoded
    @POST("SMSHistory.php?")
    Call<MailHistoryPojo> smsmail(@Field("id") String id);


    /**
     * Returns the NewLeadData class for the given id.
     */
    @FormUrlEncoded
    @POST("NewLeadData.php?")
    Call<NewLeadData> NewLeadData(@Field("id") String id);


    /**
     * Recording listing filtered by dates, emp_id and Search, paged by the limit value.
     */
    @FormUrlEncoded
    @POST("AllRecroding.php?")
    Call<AllRecroding> AllRecroding(@Field("usertype") String usertype, @Field("id") String id,
                                    @Field("dates") String dates, @Field("emp_id") String emp_id,
                                    @Field("Search") String Search, @Field("limit") String limit);


    /**
     * Not form-encoded: the RequestBody is sent as given, so the caller sets its content type (for
     * example multipart), and the reply stays an undecoded ResponseBody that the caller must read
     * and close.
     */
    @POST("CreateBlog.php?")
    Call<ResponseBody> uploadMultiFile(@Body RequestBody imagfile);

}

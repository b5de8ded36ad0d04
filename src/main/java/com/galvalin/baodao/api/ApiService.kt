/*
 * Declares the server endpoints the app calls, as a Retrofit interface whose methods Retrofit
 * turns into HTTP requests at runtime. Each method maps its arguments onto path segments, query
 * parameters, form fields, a multipart part or a raw body. Each returns an RxJava Observable that
 * emits the response body as an unparsed String, so callers do all decoding. Paths are relative
 * and resolve against the base URL of the Retrofit instance that creates the proxy. No state is
 * held here, and each subscription to a returned Observable issues its own request.
 */
package com.galvalin.baodao.api

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApiService {
    @FormUrlEncoded
    @POST("api/loginByName")
    fun loginByName(@Query("username") username: String,
                    @Field("password") password: String): Observable<String>

    /**
     * loginCode is sent only as a query parameter, and this POST carries no body.
     */
    @POST("api/appTokenLogin")
    fun appTokenLogin(@Query("loginCode") loginCode: String): Observable<String>

    @GET("common/getCheckCode")
    fun getCheckCode(): Observable<String>

    @Multipart
    @POST("api/back")
    fun back(@Part part: MultipartBody.Part): Observable<String>

    /**
     * phone is substituted into the path and URL-encoded, so a '/' in it does not add a segment.
     * The other four values become query parameters in declaration order. Example:
     * getPhoneCode("123", 1, "s", "c", "i") builds
     * api/getPhoneCode/123?type=1&smsType=s&checkCode=c&checkCodeId=i.
     */
    @GET("api/getPhoneCode/{phone}")
    fun getPhoneCode(@Path("phone") phone: String,
                     @Query("type") type: Int,
                     @Query("smsType") smsType: String,
                     @Query("checkCode") checkCode: String,
                     @Query("checkCodeId") checkCodeId: String): Observable<String>

    /**
     * This uses the same split as loginByName: password is the only form field, and everything
     * else goes in the query. All five values are non-null Strings, so every call sends all of
     * them.
     */
    @FormUrlEncoded
    @POST("api/regist")
    fun regist(@Query("phone") phone: String,
               @Query("name") name: String,
               @Query("checkCode") checkCode: String,
               @Field("password") password: String,
               @Query("deviceType") deviceType: String): Observable<String>

    /**
     * phone and checkCode go in the query, and password is the only form field.
     */
    @FormUrlEncoded
    @POST("api/updatePwd")
    fun updatePwd(@Query("phone") phone: String,
                  @Query("checkCode") checkCode: String,
                  @Field("password") password: String): Observable<String>

    @GET("api/userHomeMenu/getUserMenu")
    fun getUserMenu(): Observable<String>

    /**
     * homeMenuIds is a single query value, so the caller must join several ids into one String
     * first.
     */
    @GET("api/userHomeMenu/setMenu")
    fun setMenu(@Query("homeMenuIds") homeMenuIds: String): Observable<String>

    @GET("api/user/getUserInfo/{userId}")
    fun getUserInfo(@Path("userId") userId: String): Observable<String>

    /**
     * Every profile field is a query parameter on a POST with no body. All eight are non-null, so
     * each call sends all of them. updateInfoTeacher posts to this same URL with a different
     * parameter set.
     */
    @POST("api/user/updateInfo/{userId}")
    fun updateInfo(@Path("userId") userId: String,
                   @Query("name") name: String,
                   @Query("headImg") headImg: String,
                   @Query("gender") gender: Int,
                   @Query("companyName") companyName: String,
                   @Query("deptName") deptName: String,
                   @Query("superiorPhone") superiorPhone: String,
                   @Query("position") position: String,
                   @Query("inductionTime") inductionTime: String): Observable<String>

    /**
     * Both values are Strings, so the caller formats weeklyCount and endTime; nothing here checks
     * them.
     */
    @GET("api/record/getHomeDaily")
    fun getHomeDaily(@Query("weeklyCount") weeklyCount: String,
                     @Query("endTime") endTime: String): Observable<String>

    /**
     * Paging values are Strings here but Ints in getDailyCommentPage. Retrofit writes both as the
     * same text, so "2" and 2 both give currentPage=2.
     */
    @GET("api/record/getDailyPage")
    fun getDailyPage(@Query("keyword") keyword: String,
                     @Query("currentPage") currentPage: String,
                     @Query("pageSize") pageSize: String): Observable<String>

    /**
     * body is the whole request payload. The converter that writes the String, not this interface,
     * decides its content type.
     */
    @POST("api/record/bathSaveOrUpdateDaily/{userId}")
    fun bathSaveOrUpdateDaily(@Path("userId") userId: String,
                              @Body body: String): Observable<String>

    /**
     * ids is one query value, so a batch must already be combined into a single String.
     */
    @POST("api/record/batchDeleteDaily")
    fun batchDeleteDaily(@Query("ids") ids: String): Observable<String>

    @GET("api/record/getMyAlreadyData")
    fun getMyAlreadyData(@Query("date") date: String): Observable<String>

    @GET("api/record/getTeamMonthWrite")
    fun getTeamMonthWrite(@Query("monthTime") monthTime: String): Observable<String>

    @GET("api/record/getMonthWriteDailyAndPlan/{userId}")
    fun getMonthWriteDailyAndPlan(@Path("userId") userId: String,
                                  @Query("monthTime") monthTime: String): Observable<String>

    /**
     * All three values go in the query string of a bodyless POST.
     */
    @POST("api/record/remindUser")
    fun remindUser(@Query("remindUserIds") remindUserIds: String,
                   @Query("remindType") remindType: Int,
                   @Query("date") date: String): Observable<String>

    @GET("api/record/getAllTagList/{userId}")
    fun getAllTagList(@Path("userId") userId: String): Observable<String>

    /**
     * A tag is created under a user id in the path, but deleteTag removes it by its own id.
     */
    @POST("api/record/saveTag/{userId}")
    fun saveTag(@Path("userId") userId: String, @Query("name") name: String): Observable<String>

    @DELETE("api/record/deleteTag/{id}")
    fun deleteTag(@Path("id") id: String): Observable<String>

    /**
     * updateTime is a path segment, so spaces or '/' in a time value are percent-encoded instead
     * of splitting the path. pageSize comes before currentPage here, the reverse of getDailyPage,
     * so positional arguments must follow this order.
     */
    @GET("api/record/getUpdateDailyList/{updateTime}")
    fun getUpdateDailyList(@Path("updateTime") updateTime: String,
                           @Query("pageSize") pageSize: String,
                           @Query("currentPage") currentPage: String): Observable<String>


    @GET("api/record/getRemindUserList")
    fun getRemindUserList(@Query("date") date: String): Observable<String>

    @GET("api/record/getTempMemberAlreadyData/{userId}")
    fun getTempMemberAlreadyData(@Path("userId") userId: String,
                                 @Query("date") date: String): Observable<String>

    @GET("api/record/getMonthWrite")
    fun getMonthWrite(@Query("monthTime") monthTime: String): Observable<String>

    @GET("api/record/getMonthPlanWrite")
    fun getMonthPlanWrite(@Query("monthTime") monthTime: String): Observable<String>


    /**
     * The map entries become query parameters in the map's iteration order, and Retrofit throws if
     * any key or value is null. Every field the server needs must be put into the map by the
     * caller, because nothing here names them.
     */
    @POST("api/dailyComment/saveComment")
    fun saveComment(@QueryMap map: Map<String, String>): Observable<String>


    /**
     * This has the same contract as saveComment: all values come from the caller's map, and null
     * keys or values throw.
     */
    @POST("api/dailyComment/replyComment")
    fun replyComment(@QueryMap map: Map<String, String>): Observable<String>

    /**
     * No identifier is sent; the request is just the URL and whatever headers the client adds.
     */
    @DELETE("api/dailyComment/deleteMsg")
    fun deleteMsg(): Observable<String>

    @GET("api/dailyComment/getCommentGifImg")
    fun getCommentGifImg(): Observable<String>

    @GET("api/dailyComment/commentCheck")
    fun commentCheck(): Observable<String>


    /**
     * dateTime comes before userId in the path, and swapping the arguments still builds a
     * well-formed URL. Example: getDailyCommentPage("d", "u", 1, 20) builds
     * api/dailyComment/getDailyCommentPage/d/u?currentPage=1&pageSize=20.
     */
    @GET("api/dailyComment/getDailyCommentPage/{dateTime}/{userId}")
    fun getDailyCommentPage(@Path("dateTime") dateTime: String,
                            @Path("userId") userId: String,
                            @Query("currentPage") currentPage: Int,
                            @Query("pageSize") pageSize: Int): Observable<String>

    @GET("api/dailyComment/getListMsgByUser")
    fun getListMsgByUser(@Query("isRead") isRead: String,
                         @Query("currentPage") currentPage: Int,
                         @Query("pageSize") pageSize: Int): Observable<String>

    /**
     * Only currentPage is sent, with no page size parameter.
     */
    @GET("api/dailyImg/getPage")
    fun getImgPage(@Query("currentPage") currentPage: Int): Observable<String>

    @GET("api/company/getCompanyHome/{userId}")
    fun getCompanyHome(@Path("userId") userId: String): Observable<String>

    /**
     * The page parameter here is named pageNum rather than currentPage. Example: getStrategy(2,
     * 10) builds api/strategy/pageList?pageNum=2&pageSize=10.
     */
    @GET("api/strategy/pageList")
    fun getStrategy(@Query("pageNum") pageNum: Int,
                    @Query("pageSize") pageSize: Int): Observable<String>

    @GET("api/strategy/read/{id}")
    fun readStrategy(@Path("id") id: String): Observable<String>

    @GET("api/addressBook/getList")
    fun getCustomerList(): Observable<String>

    /**
     * searchTime is nullable, and Retrofit leaves out a query parameter whose value is null. So
     * getMessageHome("u", null) requests api/message/getMessageHome/u with no query string, while
     * 3 adds ?searchTime=3. getBirthdayList and getHolidayList behave the same way.
     */
    @GET("api/message/getMessageHome/{userId}")
    fun getMessageHome(@Path("userId") userId: String,
                       @Query("searchTime") searchTime: Int?): Observable<String>

    @GET("api/message/getBirthdayList/{userId}")
    fun getBirthdayList(@Path("userId") userId: String,
                        @Query("searchTime") searchTime: Int?): Observable<String>

    @GET("api/message/getHolidayList/{userId}")
    fun getHolidayList(@Path("userId") userId: String,
                       @Query("searchTime") searchTime: Int?): Observable<String>

    @GET("api/message/getWaitReadCount/{userId}")
    fun getWaitReadCount(@Path("userId") userId: String): Observable<String>

    @GET("api/message/getMessagePage/{userId}")
    fun getMessagePage(@Path("userId") userId: String,
                       @Query("currentPage") currentPage: Int): Observable<String>

    /**
     * deleteMessage and updateReadMessage take an id in the path. deleteAll and updateAllRead send
     * nothing beyond the URL.
     */
    @GET("api/message/deleteMessage/{id}")
    fun deleteMessage(@Path("id") id: String): Observable<String>

    @GET("api/message/deleteAll")
    fun deleteAll(): Observable<String>

    @GET("api/message/updateAllRead")
    fun updateAllRead(): Observable<String>

    @GET("api/message/updateReadMessage/{id}")
    fun updateReadMessage(@Path("id") id: String): Observable<String>

    @GET("api/user/getMessageSetting/{userId}")
    fun getMessageSetting(@Path("userId") userId: String): Observable<String>

    /**
     * Both values are path segments, so isOpen appears as decimal text. Example:
     * updateSetting("7", 1) builds api/user/updateSetting/7/1.
     */
    @GET("api/user/updateSetting/{id}/{isOpen}")
    fun updateSetting(@Path("id") id: String, @Path("isOpen") isOpen: Int): Observable<String>

    @GET("api/getLastVersion")
    fun getLastVersion(@Query("type") type: String): Observable<String>

    @GET("api/user/getVipSettting")
    fun getVipSettting(): Observable<String>

    @GET("api/user/getSpacePaySetting")
    fun getSpacePaySetting(): Observable<String>

    /**
     * Both values are query parameters on a bodyless POST. rechargeTeamLib uses the same payType
     * name but puts its id in the path.
     */
    @POST("api/recharge")
    fun recharge(@Query("vipSettingId") vipSettingId: String,
                 @Query("payType") payType: String): Observable<String>

    @GET("api/notice/getCompanyUsers")
    fun getCompanyUsers(): Observable<String>

    @GET("api/notice/getTransferDailyList")
    fun getTransferDailyList(@Query("addressBookId") addressBookId: String,
                             @Query("transferUserId") transferUserId: String,
                             @Query("type") type: Int): Observable<String>

    /**
     * state is an Int path segment. Example: receiveTransfer("t", 0) builds
     * api/notice/receiveTransfer/t/0.
     */
    @GET("api/notice/receiveTransfer/{transferOrderId}/{state}")
    fun receiveTransfer(@Path("transferOrderId") transferOrderId: String,
                        @Path("state") state: Int): Observable<String>

    /**
     * The String is sent as the entire request body; nothing here builds or checks its content.
     */
    @POST("api/notice/toTransfer")
    fun toTransfer(@Body body: String): Observable<String>


    @GET("api/notice/getOrderDetais/{id}")
    fun getOrderDetais(@Path("id") id: String): Observable<String>

    @GET("api/teamDatum/getTeamDatumList")
    fun getTeamDatumList(): Observable<String>

    @GET("api/teamDatum/getDetails/{id}")
    fun getDatumDetails(@Path("id") id: String): Observable<String>

    @POST("api/teamDatum/createTeamLib")
    fun createTeamLib(@Query("name") name: String): Observable<String>

    @GET("api/teamDatum/getPayMsg/{id}")
    fun getPayMsg(@Path("id") id: String): Observable<String>

    /**
     * This posts under api/datum, while uploadTeamDatumFile posts under api/teamDatum.
     */
    @POST("api/datum/uploadTeamLibs")
    fun uploadTeamLibs(@Body body: String): Observable<String>

    @DELETE("api/teamDatum/deleteLib/{libId}")
    fun deleteLib(@Path("libId") libId: String): Observable<String>

    @POST("api/teamDatum/updateName/{libId}")
    fun updateDatumName(@Path("libId") libId: String,
                        @Query("name") name: String): Observable<String>

    @POST("api/teamDatum/addNotice/{libId}")
    fun addNotice(@Path("libId") libId: String,
                  @Query("notice") notice: String): Observable<String>

    @POST("api/teamDatum/addUser/{libId}")
    fun addUserInDatum(@Path("libId") libId: String,
                       @Query("userIds") userIds: String): Observable<String>

    /**
     * userGrouId and optType are query values, while libId is in the path.
     */
    @GET("api/teamDatum/setAdmin/{libId}")
    fun setDatumAdmin(@Path("libId") libId: String,
                      @Query("userGrouId") userGrouId: String,
                      @Query("optType") optType: Int): Observable<String>

    @GET("api/teamDatum/getCanRootGroupUsers/{libId}")
    fun getCanRootGroupUsers(@Path("libId") libId: String): Observable<String>

    /**
     * This two-argument overload puts both ids in the path under api/teamDatum. The one-argument
     * deleteGroupUser goes to api/company/deleteGroupUser with its ids in the query instead.
     */
    @DELETE("api/teamDatum/deleteGroupUser/{libId}/{userGrouId}")
    fun deleteGroupUser(@Path("libId") libId: String,
                        @Path("userGrouId") userGrouId: String): Observable<String>

    /**
     * libId goes in the path and the request details in a raw String body. getFileList and
     * getCaseFileList have no path id.
     */
    @POST("api/teamDatum/getFileList/{libId}")
    fun getDatumFileList(@Path("libId") libId: String,
                         @Body body: String): Observable<String>

    /**
     * With libId and id, this calls api/teamDatum/updateRead/{libId}/{id}. The one-argument
     * overload below calls api/datum/updateRead/{id}.
     */
    @POST("api/teamDatum/updateRead/{libId}/{id}")
    fun updateRead(@Path("libId") libId: String,
                   @Path("id") id: String): Observable<String>

    @POST("api/datum/updateRead/{id}")
    fun updateRead(@Path("id") id: String): Observable<String>

    @POST("api/teamDatum/updateFileName/{fileId}")
    fun updateFileName(@Path("fileId") fileId: String,
                       @Query("name") name: String): Observable<String>

    /**
     * Both values go in the query of a bodyless POST.
     */
    @POST("api/datum/addFolder")
    fun addFolder(@Query("id") id: String,
                  @Query("typeName") typeName: String): Observable<String>

    @POST("api/datum/uploadFileByCase")
    fun uploadFileByCase(@Body body: String): Observable<String>

    @POST("api/datum/uploadFile")
    fun uploadFile(@Body body: String): Observable<String>

    @POST("api/teamDatum/uploadFile")
    fun uploadTeamDatumFile(@Body body: String): Observable<String>

    @GET("api/actioncase/getDetails/{id}")
    fun getCaseDetails(@Path("id") id: String): Observable<String>

    /**
     * saveOrUpdateActionCase and saveOrUpdateCaseTypeInDatum both send typeName in the query,
     * under api/actioncase and api/datum respectively.
     */
    @POST("api/actioncase/saveOrUpdate")
    fun saveOrUpdateActionCase(@Query("typeName") typeName: String, @Query("id") id: String): Observable<String>

    /**
     * deleteCase and deleteActioncase take the same id argument but hit different paths, so only
     * the method name picks the endpoint.
     */
    @DELETE("api/actioncase/deleteCase/{id}")
    fun deleteCase(@Path("id") id: String): Observable<String>

    @DELETE("api/actioncase/delete/{id}")
    fun deleteActioncase(@Path("id") id: String): Observable<String>

    @POST("api/actioncase/getCaseList")
    fun getCaseList(@Body body: String): Observable<String>

    @POST("api/actioncase/getCaseFileList")
    fun getCaseFileList(@Body body: String): Observable<String>

    @POST("api/datum/saveOrUpdate")
    fun saveOrUpdateCaseTypeInDatum(@Query("typeName") typeName: String, @Query("fileIds") fileIds: String): Observable<String>

    @POST("api/datum/getFileList")
    fun getFileList(@Body body: String): Observable<String>

    /**
     * Int paging values are written as decimal query text, e.g. 1 and 20 give
     * currentPage=1&pageSize=20.
     */
    @GET("api/datum/getNotTypeFileList")
    fun getNotTypeFileList(@Query("currentPage") currentPage: Int,
                           @Query("pageSize") pageSize: Int): Observable<String>

    @POST("api/datum/updateFileType/{typeId}")
    fun updateFileType(@Path("typeId") typeId: String, @Query("fileIds") fileIds: String): Observable<String>

    /**
     * deleteFile and deleteDatumFile differ only in the api/datum versus api/teamDatum prefix, and
     * both take ids as one query value.
     */
    @POST("api/datum/deleteFile")
    fun deleteFile(@Query("ids") ids: String): Observable<String>

    @POST("api/teamDatum/deleteFile")
    fun deleteDatumFile(@Query("ids") ids: String): Observable<String>

    @DELETE("api/datum/delete/{id}")
    fun deleteDatum(@Path("id") id: String): Observable<String>

    @POST("api/datum/updateName/{id}")
    fun updateName(@Path("id") id: String, @Query("name") name: String): Observable<String>

    @GET("api/datum/getDatumHome")
    fun getDatumHome(): Observable<String>

    @GET("api/manage/getManageHome")
    fun getManageHome(): Observable<String>

    @DELETE("api/company/deleteGroup/{id}")
    fun deleteGroup(@Path("id") id: String): Observable<String>

    /**
     * The one-argument getUserInfo calls api/user/getUserInfo/{userId}. This two-argument overload
     * calls api/company/getUserInfo/{userId} and adds currentUserId to the query.
     */
    @GET("api/company/getUserInfo/{userId}")
    fun getUserInfo(@Path("userId") userId: String,
                    @Query("currentUserId") currentUserId: String): Observable<String>

    @DELETE("api/company/deleteUser/{userId}/{deleteUserId}")
    fun deleteUser(@Path("userId") userId: String,
                   @Path("deleteUserId") deleteUserId: String): Observable<String>

    /**
     * Example: followUser("u", 1) builds api/company/followUser/u/1.
     */
    @POST("api/company/followUser/{beUserId}/{type}")
    fun followUser(@Path("beUserId") beUserId: String, @Path("type") type: Int): Observable<String>

    @GET("api/company/getUserGroup/{userId}")
    fun getUserGroup(@Path("userId") userId: String): Observable<String>

    @POST("api/company/saveGroup/{userId}")
    fun saveGroup(@Path("userId") userId: String,
                  @Query("groupName") groupName: String): Observable<String>

    @POST("api/company/saveGroupUser/{groupId}")
    fun saveGroupUser(@Path("groupId") groupId: String,
                      @Query("userIds") userIds: String): Observable<String>

    /**
     * This overload sends groupUserIds as a single query value.
     */
    @DELETE("api/company/deleteGroupUser")
    fun deleteGroupUser(@Query("groupUserIds") groupUserIds: String): Observable<String>

    /**
     * This posts to the same URL as updateInfo but sends only the teacher query parameter, none of
     * updateInfo's profile fields.
     */
    @POST("api/user/updateInfo/{userId}")
    fun updateInfoTeacher(@Path("userId") userId: String,
                          @Query("teacher") teacher: String): Observable<String>

    @GET("api/common/getFileTypeSetting")
    fun getFileTypeSetting(): Observable<String>

    @GET("api/plan/getStudents")
    fun getStudents(): Observable<String>

    @GET("api/plan/getStudentDetails/{stuId}")
    fun getStudentDetails(@Path("stuId") stuId: String): Observable<String>

    /**
     * planDay is a String path segment and is URL-encoded like id.
     */
    @POST("api/plan/updatePlanDay/{id}/{planDay}")
    fun updatePlanDay(@Path("id") id: String,
                      @Path("planDay") planDay: String): Observable<String>

    /**
     * This overload shares its URL with the three-argument form below. It sends no keyword
     * parameter at all, rather than an empty one.
     */
    @GET("api/plan/getUserPlanList")
    fun getUserPlanList(@Query("pageSize") pageSize: String,
                        @Query("currentPage") currentPage: String): Observable<String>

    @GET("api/plan/getUserPlanList")
    fun getUserPlanList(@Query("pageSize") pageSize: String,
                        @Query("currentPage") currentPage: String,
                        @Query("keyword") keyword: String): Observable<String>

    @POST("api/plan/batchPlan")
    fun batchSaveOrUpdatePlan(@Body body: String): Observable<String>

    @GET("api/plan/getUpdatePlanList/{updateTime}")
    fun getUpdatePlanList(@Path("updateTime") updateTime: String,
                          @Query("pageSize") pageSize: String,
                          @Query("currentPage") currentPage: String): Observable<String>

    /**
     * ids goes in the path here, while deleteAddressBookByIds puts it in the query. Because it is
     * encoded as one segment, a '/' inside it becomes %2F.
     */
    @DELETE("api/plan/deleteByIds/{ids}")
    fun deletePlanByIds(@Path("ids") ids: String): Observable<String>

    @GET("api/plan/teacherLogs")
    fun teacherLogs(@Query("currentPage") currentPage: Int,
                    @Query("pageSize") pageSize: Int): Observable<String>

    /**
     * Only type and pageSize go in the query, with no page number.
     */
    @GET("api/addressBook/getAddressBookVisitDailyPage/{id}")
    fun getAddressBookVisitDailyPage(@Path("id") id: String,
                                     @Query("type") type: Int,
                                     @Query("pageSize") pageSize: Int): Observable<String>

    @POST("api/addressBook/update")
    fun updateAddressBook(@Body body: String): Observable<String>

    /**
     * ids, remark and bgColor all go in the query of a bodyless POST.
     */
    @POST("api/addressBook/updateRemark")
    fun updateRemark(@Query("ids") ids: String,
                     @Query("remark") remark: String,
                     @Query("bgColor") bgColor: String): Observable<String>

    @POST("api/addressBook/save")
    fun saveAddressBook(@Body body: String): Observable<String>

    @DELETE("api/addressBook/deleteByGroup/{sendUserId}")
    fun deleteByGroup(@Path("sendUserId") sendUserId: String): Observable<String>

    @DELETE("api/addressBook/deleteByIds")
    fun deleteAddressBookByIds(@Query("ids") ids: String): Observable<String>

    @POST("api/addressBook/batchImportNew")
    fun batchImport(@Body body: String): Observable<String>

    /**
     * The trailing 1 and 2 are fixed in the paths of getBannerList1 and getBannerList2; no
     * argument selects the list.
     */
    @GET("api/banner/getList/1")
    fun getBannerList1(): Observable<String>

    @GET("api/banner/getList/2")
    fun getBannerList2(): Observable<String>

    @GET("api/banner/addSeeCount/{id}")
    fun addSeeCount(@Path("id") id: String): Observable<String>

    @GET("api/addressBook/getDetails/{id}")
    fun getCustomerInfo(@Path("id") id: String): Observable<String>


    /**
     * details becomes the endpoint name under api/report, so this one method reaches several
     * report URLs. Encoding keeps it a single segment. year is left out when null. Example:
     * getDetailsReport("x", "u", "t", 1, 2, "g", null) builds
     * api/report/x/u?token=t&type=1&searchType=2&groupId=g.
     */
    @GET("api/report/{details}/{userId}")
    fun getDetailsReport(@Path("details") details: String,
                         @Path("userId") userId: String,
                         @Query("token") token: String,
                         @Query("type") type: Int,
                         @Query("searchType") searchType: Int,
                         @Query("groupId") groupId: String,
                         @Query("year") year: Int?): Observable<String>

    /**
     * token travels in the query string, as in getDetailsReport and getReport. year is dropped
     * when null.
     */
    @GET("api/report/getGroupDailyPage/{userId}")
    fun getGroupDailyPage(@Path("userId") userId: String,
                          @Query("token") token: String,
                          @Query("type") type: Int,
                          @Query("keyword") keyword: String,
                          @Query("groupId") groupId: String,
                          @Query("sort") sort: Int,
                          @Query("pageSize") pageSize: Int,
                          @Query("year") year: Int?): Observable<String>

    @GET("api/report/getGrowthReport/{userId}")
    fun getGrowthReport(@Path("userId") userId: String,
                        @Query("tagType") tagType: Int,
                        @Query("type") type: Int): Observable<String>

    /**
     * Example: getReport("u", "t", 0, 2024) adds ?token=t&type=0&year=2024, and a null year drops
     * the last parameter.
     */
    @GET("api/report/getReport/{userId}")
    fun getReport(@Path("userId") userId: String,
                  @Query("token") token: String,
                  @Query("type") type: Int,
                  @Query("year") year: Int?): Observable<String>

    /**
     * These paths have no api/ prefix, so they resolve directly under the base URL. searchType is
     * an Int path segment.
     */
    @GET("shareConfig/getTempMemberAlreadyShare/{userId}/{date}/{searchType}")
    fun getTempMemberAlreadyShare(@Path("userId") userId: String,
                                  @Path("date") date: String,
                                  @Path("searchType") searchType: Int): Observable<String>

    @GET("shareConfig/getUserMemberAlreadyShare/{userId}/{date}")
    fun getUserMemberAlreadyShare(@Path("userId") userId: String,
                                  @Path("date") date: String): Observable<String>

    /**
     * settingId goes in the path and payType in the query.
     */
    @POST("api/rechargeTeamLib/{settingId}")
    fun rechargeTeamLib(@Path("settingId") settingId: String,
                        @Query("payType") payType: String): Observable<String>

    /**
     * The whole case is sent as a raw String body; its format is set by the caller.
     */
    @POST("api/actioncase/addCase")
    fun addCase(@Body body: String): Observable<String>
}

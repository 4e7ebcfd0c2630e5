/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Each method builds a Call that is
 * sent only when executed or enqueued. The JSON reply is mapped to the declared model type by the
 * converter of the Retrofit instance that creates the proxy, which in ApiClient is Gson. Login is
 * the only method without an Authorization header. Every other method takes the header value as
 * its token argument, and nothing here stores it, so callers must pass it on each request.
 */
package app.api;

import retrofit2.Call;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.List;

import uz.pdp.ussds11.models.Banner;
import uz.pdp.ussds11.models.ContactData;
import uz.pdp.ussds11.models.DatabaseVersion;
import uz.pdp.ussds11.models.FirebaseToken;
import uz.pdp.ussds11.models.FirebaseTokenData;
import uz.pdp.ussds11.models.NetworkPagerData;
import uz.pdp.ussds11.models.NewsData;
import uz.pdp.ussds11.models.OperatorData;
import uz.pdp.ussds11.models.ServiceData;
import uz.pdp.ussds11.models.ServicePagerData;
import uz.pdp.ussds11.models.StockData;
import uz.pdp.ussds11.models.TarifData;
import uz.pdp.ussds11.models.UssdData;
import uz.pdp.ussds11.models.api.BannerList;
import uz.pdp.ussds11.models.api.ContactList;
import uz.pdp.ussds11.models.api.MenuDataList;
import uz.pdp.ussds11.models.api.MenuItem;
import uz.pdp.ussds11.models.api.NetworkList;
import uz.pdp.ussds11.models.api.NewsDataList;
import uz.pdp.ussds11.models.api.NotificationList;
import uz.pdp.ussds11.models.api.OperatorDataList;
import uz.pdp.ussds11.models.api.ServiceCategoryList;
import uz.pdp.ussds11.models.api.ServiceList;
import uz.pdp.ussds11.models.api.StockDataList;
import uz.pdp.ussds11.models.api.TarifList;
import uz.pdp.ussds11.models.api.TokenData;
import uz.pdp.ussds11.models.api.UserModel;
import uz.pdp.ussds11.models.api.UssdDataList;

public interface ApiService {

    /**
     * Sends the UserModel as the JSON body and parses the reply into TokenData. The path has no
     * leading slash, so it is appended to the base URL, which must end in /.
     */
    @POST("api/user/login")
    Call<TokenData> login(@Body UserModel userModel);

    /**
     * List endpoints return a wrapper type, here OperatorDataList, rather than a bare List. The
     * token string is sent verbatim as the Authorization header, so any scheme prefix must already
     * be part of it.
     */
    @GET("api/operators")
    Call<OperatorDataList> getOperatorList(@Header("Authorization") String token);

    /**
     * {id} is replaced by the URL-encoded id argument; for example, id "5" requests
     * api/operators/byId/5.
     */
    @GET("api/operators/byId/{id}")
    Call<OperatorData> getOperatorById(@Header("Authorization") String token, @Path("id") String id);


    /**
     * The Integer version is turned into text for the path, so version 3 requests
     * api/notification/3. Retrofit goes by the annotations, not by parameter order, so the token
     * may come second.
     */
    @GET("api/notification/{version}")
    Call<NotificationList> getNotificationByVersion(@Path("version") Integer version,
                                                    @Header("Authorization") String token);

    /**
     * Sends the FirebaseToken as the JSON body along with the Authorization header; the reply is
     * parsed into FirebaseTokenData.
     */
    @POST("api/token")
    Call<FirebaseTokenData> postFirebaseToken(@Header("Authorization") String token,
                                              @Body FirebaseToken firebaseToken);


    /**
     * Unlike the other list endpoints, this reply is parsed directly as a JSON array of
     * DatabaseVersion, not as a wrapper object.
     */
    @GET("api/notification/dbVersion")
    Call<List<DatabaseVersion>> getDatabaseVersions(@Header("Authorization") String token);


    /**
     * The daqiqa, sms, service and network groups share one pattern: a category list, a category
     * by id returned as ServiceData, an item list, and an item by id.
     */
    @GET("api/daqiqaCategory")
    Call<ServiceCategoryList> getDaqiqaCategories(@Header("Authorization") String token);

    @GET("api/daqiqaCategory/byId/{id}")
    Call<ServiceData> getDaqiqaCategoryById(@Header("Authorization") String token,
                                            @Path("id") String id);

    @GET("api/daqiqa")
    Call<ServiceList> getDaqiqaList(@Header("Authorization") String token);

    @GET("api/daqiqa/byId/{id}")
    Call<ServicePagerData> getDaqiqaById(@Header("Authorization") String token,
                                         @Path("id") String id);


    @GET("api/smsCategory")
    Call<ServiceCategoryList> getSmsCategories(@Header("Authorization") String token);

    @GET("api/smsCategory/byId/{id}")
    Call<ServiceData> getSmsCategoryById(@Header("Authorization") String token,
                                         @Path("id") String id);

    @GET("api/sms")
    Call<ServiceList> getSmsList(@Header("Authorization") String token);

    @GET("api/sms/byId/{id}")
    Call<ServicePagerData> getSmsById(@Header("Authorization") String token,
                                      @Path("id") String id);


    @GET("api/serviceCategory")
    Call<ServiceCategoryList> getServiceCategories(@Header("Authorization") String token);

    @GET("api/serviceCategory/byId/{id}")
    Call<ServiceData> getServiceCategoryById(@Header("Authorization") String token,
                                             @Path("id") String id);

    @GET("api/service")
    Call<ServiceList> getServiceList(@Header("Authorization") String token);

    @GET("api/service/byId/{id}")
    Call<ServicePagerData> getServiceById(@Header("Authorization") String token,
                                          @Path("id") String id);


    @GET("api/networkCategory")
    Call<ServiceCategoryList> getNetworkCategories(@Header("Authorization") String token);

    @GET("api/networkCategory/byId/{id}")
    Call<ServiceData> getNetworkCategoryById(@Header("Authorization") String token,
                                             @Path("id") String id);

    /**
     * Network items use their own types, NetworkList and NetworkPagerData, where the other groups
     * use ServiceList and ServicePagerData.
     */
    @GET("api/network")
    Call<NetworkList> getNetworkList(@Header("Authorization") String token);

    @GET("api/network/byId/{id}")
    Call<NetworkPagerData> getNetworkById(@Header("Authorization") String token,
                                             @Path("id") String id);


    @GET("api/news")
    Call<NewsDataList> getNewsList(@Header("Authorization") String token);

    @GET("api/news/byId/{id}")
    Call<NewsData> getNewsById(@Header("Authorization") String token,
                               @Path("id") String id);


    /**
     * The menu detail returns MenuItem from the api models package, which is the same type
     * DatabaseManager.updateMenu writes.
     */
    @GET("api/menu")
    Call<MenuDataList> getMenuList(@Header("Authorization") String token);

    @GET("api/menu/byId/{id}")
    Call<MenuItem> getMenuById(@Header("Authorization") String token,
                                          @Path("id") String id);

    @GET("api/ussd")
    Call<UssdDataList> getUssdList(@Header("Authorization") String token);

    @GET("api/ussd/byId/{id}")
    Call<UssdData> getUssdById(@Header("Authorization") String token,
                                          @Path("id") String id);

    /**
     * Banners are served under the adds path and map to BannerList and Banner.
     */
    @GET("api/adds")
    Call<BannerList> getBannerList(@Header("Authorization") String token);

    @GET("api/adds/byId/{id}")
    Call<Banner> getBannerById(@Header("Authorization") String token,
                                          @Path("id") String id);

    @GET("api/contact")
    Call<ContactList> getContactList(@Header("Authorization") String token);

    /**
     * This route is written with lowercase byid, where the other detail routes use byId; Retrofit
     * sends the string exactly as written.
     */
    @GET("api/contact/byid/{id}")
    Call<ContactData> getContactById(@Header("Authorization") String token,
                                          @Path("id") String id);


    @GET("api/tarif")
    Call<TarifList> getTarifList(@Header("Authorization") String token);

    @GET("api/tarif/byId/{id}")
    Call<TarifData> getTarifById(@Header("Authorization") String token,
                                    @Path("id") String id);

    /**
     * Stock data is fetched from the aksiya path as StockDataList and StockData.
     */
    @GET("api/aksiya")
    Call<StockDataList> getStockList(@Header("Authorization") String token);

    @GET("api/aksiya/byId/{id}")
    Call<StockData> getStockById(@Header("Authorization") String token,
                                 @Path("id") String id);


}

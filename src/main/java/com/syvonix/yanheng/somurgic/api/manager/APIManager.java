/*
 * Every public method follows one pattern: obtain a Retrofit proxy for a service interface,
 * forward its arguments in the same order, and pass the returned Observable to call(). The
 * singleton from getApiManagerInstance holds the only state, two Retrofit instances built once on
 * a shared OkHttpClient. service() binds a proxy to the *.json host and restService() to the
 * community host, so the choice between them is what routes a request. Nothing here keeps a handle
 * on a running request, so cancelling it is left to the observer.
 */
package com.syvonix.yanheng.somurgic.api.manager;

import com.syvonix.yanheng.somurgic.App;
import com.syvonix.yanheng.somurgic.R;
import com.syvonix.yanheng.somurgic.api.service.Interceptor.ResponseExceptionInterceptor;
import com.syvonix.localpush.entry.PushLocalEntry;
import com.syvonix.localpush.LocalPushService;
import com.syvonix.yanheng.somurgic.api.WexinCodeLoginEntry;
import com.syvonix.yanheng.somurgic.api.bean.AchieveAddress;
import com.syvonix.yanheng.somurgic.api.bean.AchieveProvinceAndCity;
import com.syvonix.yanheng.somurgic.api.bean.AchieveSampleOrCoupon;
import com.syvonix.yanheng.somurgic.api.bean.AddRecord;
import com.syvonix.yanheng.somurgic.api.bean.AgreebuildRelation;
import com.syvonix.yanheng.somurgic.api.bean.AuthorityMemberList;
import com.syvonix.yanheng.somurgic.api.bean.BaseAuthBean;
import com.syvonix.yanheng.somurgic.api.bean.BaseBooleanBean;
import com.syvonix.yanheng.somurgic.api.bean.BaseFAQBean;
import com.syvonix.yanheng.somurgic.api.bean.BindEntry;
import com.syvonix.yanheng.somurgic.api.bean.BoundSample;
import com.syvonix.yanheng.somurgic.api.bean.CheckPhoneExist;
import com.syvonix.yanheng.somurgic.api.bean.CheckVersionInfo;
import com.syvonix.yanheng.somurgic.api.bean.ConfirmAddress;
import com.syvonix.yanheng.somurgic.api.bean.DeleteBindPermissions;
import com.syvonix.yanheng.somurgic.api.bean.ExchangeCoupon;
import com.syvonix.yanheng.somurgic.api.bean.ExplainHealth;
import com.syvonix.yanheng.somurgic.api.bean.FindAricaleBean;
import com.syvonix.yanheng.somurgic.api.bean.FindFAQSBean;
import com.syvonix.yanheng.somurgic.api.bean.HealthBtnVisible;
import com.syvonix.yanheng.somurgic.api.bean.HealthExamReportList;
import com.syvonix.yanheng.somurgic.api.bean.HealthInfoExit;
import com.syvonix.yanheng.somurgic.api.bean.HomePageResponse;
import com.syvonix.yanheng.somurgic.api.bean.IsUpdataInfo;
import com.syvonix.yanheng.somurgic.api.bean.LoginInfo;
import com.syvonix.yanheng.somurgic.api.bean.MessageCount;
import com.syvonix.yanheng.somurgic.api.bean.MessageList;
import com.syvonix.yanheng.somurgic.api.bean.MessageRead;
import com.syvonix.yanheng.somurgic.api.bean.MessageReadAll;
import com.syvonix.yanheng.somurgic.api.bean.MoreArticleResponse;
import com.syvonix.yanheng.somurgic.api.bean.MyFAQsAnswer;
import com.syvonix.yanheng.somurgic.api.bean.MyFAQsAttention;
import com.syvonix.yanheng.somurgic.api.bean.MyFAQsQuestion;
import com.syvonix.yanheng.somurgic.api.bean.NewCodeEnumBean;
import com.syvonix.yanheng.somurgic.api.bean.Org;
import com.syvonix.yanheng.somurgic.api.bean.QuestionEntry;
import com.syvonix.yanheng.somurgic.api.bean.RegisterInfo;
import com.syvonix.yanheng.somurgic.api.bean.RegisterVerificationCode;
import com.syvonix.yanheng.somurgic.api.bean.SelectMySampleList;
import com.syvonix.yanheng.somurgic.api.bean.SendBean;
import com.syvonix.yanheng.somurgic.api.bean.SubscribeBean;
import com.syvonix.yanheng.somurgic.api.bean.UpdatePassword;
import com.syvonix.yanheng.somurgic.api.bean.UpdatePasswordAndAchieveVerificationCodeInfo;
import com.syvonix.yanheng.somurgic.api.bean.UploadXgeneInfo;
import com.syvonix.yanheng.somurgic.api.bean.WeiXinPhoneCodeEntry;
import com.syvonix.yanheng.somurgic.api.bean.WeixinPayEntry;
import com.syvonix.yanheng.somurgic.api.bean.OrderDetails;
import com.syvonix.yanheng.somurgic.api.bean.UpgradeOrder;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.GenerateOrder;
import com.syvonix.yanheng.somurgic.api.service.OrderDetailsService;
import com.syvonix.yanheng.somurgic.api.service.UpgradeOrdersService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.GenerateOrderService;
import com.syvonix.yanheng.somurgic.ui.orderdetail.service.OrderListCarListService;
import com.syvonix.yanheng.somurgic.ui.pay.service.PayQIjianService;
import com.syvonix.yanheng.somurgic.wxapi.PayEntry;
import com.syvonix.yanheng.somurgic.wxapi.PaySuccessService;
import com.syvonix.yanheng.somurgic.api.bean.XgeneInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CancelLifeCoach;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CancelOrder;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CheckLifeCoach;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CollectorInfo;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.CouponList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.EncryptOrderList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.FindArticaleSampleBean;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsCheckLifeCoach;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.IsHaveSample;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.LifeCoach;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.MineMenu;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.PayOrder;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.SampleList;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.UpdateUserInformation;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketDetailResponse;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.PacketListResponse;
import com.syvonix.yanheng.somurgic.api.bean.syvonix.packet.ShowPacketResponse;
import com.syvonix.yanheng.somurgic.api.service.AchieveAddressService;
import com.syvonix.yanheng.somurgic.api.service.AchieveProvinceAndCityService;
import com.syvonix.yanheng.somurgic.api.service.AchieveSampleOrCouponService;
import com.syvonix.yanheng.somurgic.api.service.AddHealthRecordService;
import com.syvonix.yanheng.somurgic.api.service.AgreeBuildRelationService;
import com.syvonix.yanheng.somurgic.api.service.AuthorityMemberListService;
import com.syvonix.yanheng.somurgic.api.service.BindSuccessService;
import com.syvonix.yanheng.somurgic.api.service.BindWebChatService;
import com.syvonix.yanheng.somurgic.api.service.BoundSampleService;
import com.syvonix.yanheng.somurgic.api.service.CancelWeChatService;
import com.syvonix.yanheng.somurgic.api.service.CheckHealthBtnVisibleService;
import com.syvonix.yanheng.somurgic.api.service.CheckPhoneExistService;
import com.syvonix.yanheng.somurgic.api.service.CheckSampleSnService;
import com.syvonix.yanheng.somurgic.api.service.CheckVersionService;
import com.syvonix.yanheng.somurgic.api.service.CheckWexinCodeExistService;
import com.syvonix.yanheng.somurgic.api.service.ConfirmAddressService;
import com.syvonix.yanheng.somurgic.api.service.DeleteBindPermissionsService;
import com.syvonix.yanheng.somurgic.api.service.ExchangeCouponService;
import com.syvonix.yanheng.somurgic.api.service.ExplainHealthService;
import com.syvonix.yanheng.somurgic.api.service.FindFAQsListService;
import com.syvonix.yanheng.somurgic.api.service.GetVerCodeService;
import com.syvonix.yanheng.somurgic.api.service.HealthInfoExitService;
import com.syvonix.yanheng.somurgic.api.service.HealthReportListService;
import com.syvonix.yanheng.somurgic.api.service.LoginAutoService;
import com.syvonix.yanheng.somurgic.api.service.LoginInfoService;
import com.syvonix.yanheng.somurgic.api.service.MessageCountService;
import com.syvonix.yanheng.somurgic.api.service.MessageListService;
import com.syvonix.yanheng.somurgic.api.service.MessageReadAllService;
import com.syvonix.yanheng.somurgic.api.service.MessageReadService;
import com.syvonix.yanheng.somurgic.api.service.MyAuthBaseInfoService;
import com.syvonix.yanheng.somurgic.api.service.MyFAQAnswerService;
import com.syvonix.yanheng.somurgic.api.service.MyFAQAttentionService;
import com.syvonix.yanheng.somurgic.api.service.MyFAQQuestionService;
import com.syvonix.yanheng.somurgic.api.service.MyFAQReadService;
import com.syvonix.yanheng.somurgic.api.service.OrderBackService;
import com.syvonix.yanheng.somurgic.api.service.OrgListService;
import com.syvonix.yanheng.somurgic.api.service.RegisterInfoService;
import com.syvonix.yanheng.somurgic.api.service.RegisterVerificationCodeService;
import com.syvonix.yanheng.somurgic.api.service.SelectMySampleListService;
import com.syvonix.yanheng.somurgic.api.service.ShowUpdateService;
import com.syvonix.yanheng.somurgic.api.service.SubscribeService;
import com.syvonix.yanheng.somurgic.api.service.UpdatePasswordAndAchieveVerificationCodeService;
import com.syvonix.yanheng.somurgic.api.service.UpdatePasswordService;
import com.syvonix.yanheng.somurgic.api.service.UploadPhotoService;
import com.syvonix.yanheng.somurgic.api.service.UploadXgeneService;
import com.syvonix.yanheng.somurgic.api.service.XgeneCheckService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.ArticleService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.CancelLifeCoachService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.CancelOrderService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.CheckLifeCoachService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.CollectorInfoService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.CollectorListService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.CouponListService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.FindArticaleService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.GeneDataService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.IsCheckLifeCoachService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.IsHaveSampleService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.IsUpgradedSamplesService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.LifeCoachService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.OrderListService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.PayOrderService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.SampleListService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.TipsService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.UpdateUserInformationService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.packet.MineActivityService;
import com.syvonix.yanheng.somurgic.api.service.syvonix.packet.PacketService;
import com.syvonix.yanheng.somurgic.calendar.entrty.CalendarEntry;
import com.syvonix.yanheng.somurgic.calendar.entrty.ToDoTaskEntry;
import com.syvonix.yanheng.somurgic.calendar.service.CalendarInfoService;
import com.syvonix.yanheng.somurgic.calendar.service.TodoTaskInfoService;
import com.syvonix.yanheng.somurgic.jpush.JushService;
import com.syvonix.yanheng.somurgic.login.entry.NewRegisterEntry;
import com.syvonix.yanheng.somurgic.login.service.NewRegisterService;
import com.syvonix.yanheng.somurgic.syvonix.entry.DialogQijianYouhuiEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.FindBinnerEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.GeneRedEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.InteGralEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.MessageChatEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.RedCircleEntry;
import com.syvonix.yanheng.somurgic.syvonix.entry.UserTypeEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.find.entry.HasNewArtEnty;
import com.syvonix.yanheng.somurgic.syvonix.module.find.entry.NavigationEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.home.entry.DeleteEntry;
import com.syvonix.yanheng.somurgic.syvonix.module.home.server.HomeupdatePushByIdService;
import com.syvonix.yanheng.somurgic.syvonix.service.AgreementService;
import com.syvonix.yanheng.somurgic.syvonix.service.BindSuccessDialogService;
import com.syvonix.yanheng.somurgic.syvonix.service.GetChatMessageService;
import com.syvonix.yanheng.somurgic.syvonix.service.GetUpdateChatMessageService;
import com.syvonix.yanheng.somurgic.syvonix.service.IntegralService;
import com.syvonix.yanheng.somurgic.syvonix.service.NavigationService;
import com.syvonix.yanheng.somurgic.syvonix.service.RedCirCleService;
import com.syvonix.yanheng.somurgic.syvonix.service.UpLoadPhoneService;
import com.syvonix.yanheng.somurgic.syvonix.service.UpdatePhoneService;
import com.syvonix.yanheng.somurgic.ui.address.bean.AddressEntrty;
import com.syvonix.yanheng.somurgic.ui.address.bean.BaseBeanAddress;
import com.syvonix.yanheng.somurgic.ui.address.server.AddressListService;
import com.syvonix.yanheng.somurgic.ui.address.server.UpdateAddressService;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.api.BindCollectorApi;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.BindCollectorPersonBean;
import com.syvonix.yanheng.somurgic.ui.bindcontroller.bean.SampleType;
import com.syvonix.yanheng.somurgic.ui.collector.entry.MyCollectorEntry;
import com.syvonix.yanheng.somurgic.ui.company.entry.CompanyShopBean;
import com.syvonix.yanheng.somurgic.ui.company.service.CompanyService;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExChangeDeailEntry;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeAllBean;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeHistoryBean;
import com.syvonix.yanheng.somurgic.ui.exchange.entry.ExchangeHistoryDetail;
import com.syvonix.yanheng.somurgic.ui.exchange.service.ExchangeDetailService;
import com.syvonix.yanheng.somurgic.ui.exchange.service.ExchangeOrderListService;
import com.syvonix.yanheng.somurgic.ui.exchange.service.ExchangeService;
import com.syvonix.yanheng.somurgic.ui.fragment.IsShowZhoubianService;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneDialogBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneSearchAllBean;
import com.syvonix.yanheng.somurgic.ui.gene.entry.GeneTreeSearchResult;
import com.syvonix.yanheng.somurgic.ui.gene.service.GeneGuideService;
import com.syvonix.yanheng.somurgic.ui.gene.service.GeneTreeService;
import com.syvonix.yanheng.somurgic.ui.home.API.HomeApi;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeEventBean;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeFirstPage;
import com.syvonix.yanheng.somurgic.ui.home.bean.HomeMineData;
import com.syvonix.yanheng.somurgic.ui.hpv.entry.FirstHpvEntry;
import com.syvonix.yanheng.somurgic.ui.hpv.entry.SelectHpvEntry;
import com.syvonix.yanheng.somurgic.ui.hpv.service.FirstHpvInfoService;
import com.syvonix.yanheng.somurgic.ui.hpv.service.SelectHpvInfoService;
import com.syvonix.yanheng.somurgic.ui.integration.entry.TaskEntry;
import com.syvonix.yanheng.somurgic.ui.integration.service.TaskInfoService;
import com.syvonix.yanheng.somurgic.ui.mailself.GetSelfMalingService;
import com.syvonix.yanheng.somurgic.ui.mailself.entry.SelfBean;
import com.syvonix.yanheng.somurgic.ui.mailself.entry.SelfMalingEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.OrderDetailEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.entry.ShopCarEntry;
import com.syvonix.yanheng.somurgic.ui.mycar.service.BuyShopCarListService;
import com.syvonix.yanheng.somurgic.ui.mycar.service.CheckProductCountService;
import com.syvonix.yanheng.somurgic.ui.mycar.service.DeleateShopCarListService;
import com.syvonix.yanheng.somurgic.ui.mycar.service.GetShopCarListService;
import com.syvonix.yanheng.somurgic.ui.mycar.service.SaveShopCarListService;
import com.syvonix.yanheng.somurgic.ui.mystar.MyStartService;
import com.syvonix.yanheng.somurgic.ui.mystar.MystartEntry;
import com.syvonix.yanheng.somurgic.ui.mystar.entry.Collectionentry;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PayQijianEetry;
import com.syvonix.yanheng.somurgic.ui.pay.entry.PaySuccessAddressEntry;
import com.syvonix.yanheng.somurgic.ui.pay.service.PayAddressService;
import com.syvonix.yanheng.somurgic.ui.product.server.SkuProductService;
import com.syvonix.yanheng.somurgic.ui.product.skulib.sku.bean.ProductEntry;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.api.KnowledgeApi;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCard;
import com.syvonix.yanheng.somurgic.ui.shareknowledge.entry.KnowledgeCardSchedule;
import com.syvonix.yanheng.somurgic.ui.updatelog.GetupdateLogService;
import com.syvonix.yanheng.somurgic.ui.updatelog.UpdateEntryLogEntry;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.CreateScanCodeEntry;
import com.syvonix.yanheng.somurgic.ui.xgene.entry.XgeneGridEntry;
import com.syvonix.yanheng.somurgic.ui.xgene.service.CreateCodeScanService;
import com.syvonix.yanheng.somurgic.ui.xgene.service.GridGeneService;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.concurrent.TimeUnit;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The app's one way to its server: each method takes the caller's Observer first, then the parameters
 * of the Retrofit service method that it calls. The call runs on a background thread and reports on
 * the main thread. The *.json API and the community REST paths have a base URL each: the string
 * resources api_base_url and community_base_url, or the system properties somurgic.api_base_url and
 * somurgic.community_base_url where they are set.
 */
public class APIManager {

    /**
     * Set lazily by getApiManagerInstance and never reset, so the base URLs are read once per
     * process; changing the system properties later has no effect.
     */
    private static APIManager apiManager;

    /**
     * Built on the api_base_url setting; service(), and through it most methods here, use this
     * instance.
     */
    private final Retrofit retrofit;
    /**
     * Built on the community_base_url setting; only methods that go through restService() use it,
     * such as getFindFAQsList, getMyStartlist and getNavigationList.
     */
    private final Retrofit restRetrofit;

    /**
     * synchronized makes the first-time check and construction atomic, so concurrent first callers
     * share one instance; every later call still takes the class lock.
     */
    public static synchronized APIManager getApiManagerInstance() {
        if (apiManager == null) {
            apiManager = new APIManager();
        }
        return apiManager;
    }

    private APIManager() {
        // Both Retrofit instances share this one client, so the ResponseExceptionInterceptor and
        // the 15-second connect and read timeouts apply to every request on either base URL.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ResponseExceptionInterceptor())
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .build();
        // The resource string is loaded even when the property is set, so App.getContext() must
        // return a usable Context before the first getApiManagerInstance call.
        retrofit = retrofit(client, baseUrl("somurgic.api_base_url", R.string.api_base_url));
        restRetrofit = retrofit(client, baseUrl("somurgic.community_base_url", R.string.community_base_url));
    }

    private static String baseUrl(String property, int resource) {
        // System.getProperty returns the second argument when the key is unset; with
        // somurgic.api_base_url unset, for example, the value of R.string.api_base_url is used.
        return System.getProperty(property, App.getContext().getString(resource));
    }

    private static Retrofit retrofit(OkHttpClient client, String baseUrl) {
        // Retrofit's baseUrl throws IllegalArgumentException unless the URL's path ends with '/',
        // so both configured values need a trailing slash. Scalars is registered before Gson, and
        // Retrofit tries converters in order, so String and primitive bodies are read as plain
        // text while every other type goes to Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Creates a fresh proxy for the interface on every request; no proxy is cached in this class.
     */
    private <S> S service(Class<S> service) {
        return retrofit.create(service);
    }

    /**
     * Same as service() but bound to the community base URL; which of the two a wrapper calls
     * decides the host its request goes to.
     */
    private <S> S restService(Class<S> service) {
        return restRetrofit.create(service);
    }

    /**
     * The RxJava2 call adapter created without a scheduler runs the HTTP call on the subscribing
     * thread, so subscribeOn(io) is what moves network work off the caller's thread. The
     * Disposable reaches only the observer's onSubscribe and this class keeps none, so cancelling
     * is up to the observer. Observer<? super T> lets a caller pass an observer typed for a
     * supertype, such as Observer<Object>.
     */
    private static <T> void call(Observable<T> observable, Observer<? super T> observer) {
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    /**
     * All seven values go to the *.json host unchanged; sex and org_id are ints, birthday and
     * record_time strings, and no format is checked here.
     */
    public void addHealthRecord(Observer<? super AddRecord> observer, int member_id, String birthday, int org_id, String real_name, String record_time, int sex, String urls) {
        call(service(AddHealthRecordService.class).addHealthRecord(member_id, birthday, org_id, real_name, record_time, sex, urls), observer);
    }

    /**
     * The three ids, nickname and state are passed in the same order; no value is checked here, so
     * a 0 id is sent as is.
     */
    public void agreebuildRelation(Observer<? super AgreebuildRelation> observer, int famliy_tree_apply_id, int sample_id, int sample_tree_id, String nickname, int state) {
        call(service(AgreeBuildRelationService.class).agreeBuildRelation(famliy_tree_apply_id, sample_id, sample_tree_id, nickname, state), observer);
    }

    /**
     * The result type is api.bean.BaseBean, written in full because the base and common packages
     * also define classes named BaseBean.
     */
    public void bindWebChat(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, String code, String mobile) {
        call(service(BindWebChatService.class).bindWebChat(code, mobile), observer);
    }

    /**
     * member_id is a String in this variant; boundSample2 takes it as an int and adds name parts,
     * province, person_id and nation.
     */
    public void boundSample(Observer<? super BoundSample> observer, String sample_sn, String member_id, int sex, String birthday, String name, String kinship, String title) {
        call(service(BoundSampleService.class).boundSample(sample_sn, member_id, sex, birthday, name, kinship, title), observer);
    }

    /**
     * Both binding variants report through BoundSample, so one observer type can serve either
     * call.
     */
    public void boundSample2(Observer<? super BoundSample> observer, String sample_sn, int member_id, int sex, String birthday, String name, String firstName, String lastName, String province, String kinship, String title, String person_id, String nation) {
        call(service(BoundSampleService.class).boundSample2(sample_sn, member_id, sex, birthday, name, firstName, lastName, province, kinship, title, person_id, nation), observer);
    }

    /**
     * Maps to buyHpvFromDetailService; it shares BuyShopCarListService and the OrderDetailEntry
     * result with buyShopCarListService, but sends one product_id instead of a cars string.
     */
    public void buyHpvDetailService(Observer<? super OrderDetailEntry> observer, int member_id, int product_id) {
        call(service(BuyShopCarListService.class).buyHpvFromDetailService(member_id, product_id), observer);
    }

    /**
     * cars comes before member_id here, the reverse of buyHpvDetailService's argument order.
     */
    public void buyShopCarListService(Observer<? super OrderDetailEntry> observer, String cars, int member_id) {
        call(service(BuyShopCarListService.class).buyCarList(cars, member_id), observer);
    }

    /**
     * checked is forwarded as an int; checkLifeCoach and isCheckLifeCoach take the same member_id
     * and lc_id pair without it.
     */
    public void cancelLifeCoach(Observer<? super CancelLifeCoach> observer, int member_id, int lc_id, int checked) {
        call(service(CancelLifeCoachService.class).cancelLifeCoach(member_id, lc_id, checked), observer);
    }

    /**
     * The order is identified by its code string, not by member_id; order_state is forwarded
     * unchanged.
     */
    public void cancelOrder(Observer<? super CancelOrder> observer, String order_code, int order_state) {
        call(service(CancelOrderService.class).cancelOrder(order_code, order_state), observer);
    }

    /**
     * member_id travels as a String here, while most calls in this class take it as an int.
     */
    public void cancelWeChat(Observer<? super BaseBooleanBean> observer, String member_id) {
        call(service(CancelWeChatService.class).cancelWeChat(member_id), observer);
    }

    /**
     * Maps to cancelSubscribeStateService; with base.BaseBean<Object>, Gson has no fixed type for
     * the payload and builds its generic map, list, number or string form.
     */
    public void cancleSubscribeService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, String mail_no) {
        call(service(SubscribeService.class).cancelSubscribeStateService(mail_no), observer);
    }

    /**
     * Sends only member_id; the decision arrives in the HealthBtnVisible body on the main thread.
     */
    public void checkHealthBtnVisible(Observer<? super HealthBtnVisible> observer, int member_id) {
        call(service(CheckHealthBtnVisibleService.class).checkHealthBtnVisible(member_id), observer);
    }

    /**
     * Takes the same member_id and lc_id pair as isCheckLifeCoach, but through
     * CheckLifeCoachService and with a CheckLifeCoach result.
     */
    public void checkLifeCoach(Observer<? super CheckLifeCoach> observer, int member_id, int lc_id) {
        call(service(CheckLifeCoachService.class).checkLifeCoach(member_id, lc_id), observer);
    }

    /**
     * Shares CheckPhoneExistService with checkPhoneExist and checkWeixinPhoneCodeExist; this one
     * parses into NewCodeEnumBean instead of CheckPhoneExist.
     */
    public void checkNewPhoneExist(Observer<? super NewCodeEnumBean> observer, String mobile) {
        call(service(CheckPhoneExistService.class).checkNewPhoneExist(mobile), observer);
    }

    /**
     * Same mobile-only request shape as checkNewPhoneExist, but a different service method and a
     * CheckPhoneExist result.
     */
    public void checkPhoneExist(Observer<? super CheckPhoneExist> observer, String mobile) {
        call(service(CheckPhoneExistService.class).checkPhoneExist(mobile), observer);
    }

    /**
     * Maps to checkSamplSn; the SampleType type argument tells Gson which class the wrapped
     * payload is parsed into.
     */
    public void checkSampleSn(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<SampleType>> observer, String sample_sn) {
        call(service(CheckSampleSnService.class).checkSamplSn(sample_sn), observer);
    }

    /**
     * client is sent as an int and version as a string, both unchanged to the *.json host.
     */
    public void checkVersion(Observer<? super CheckVersionInfo> observer, int client, String version) {
        call(service(CheckVersionService.class).checkVersion(client, version), observer);
    }

    /**
     * ForceUpdateService and BooleanBean are referenced by full name rather than imported;
     * member_id is a String here.
     */
    public void getForceUpdateInfo(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BooleanBean> observer, String member_id, String version) {
        call(service(com.syvonix.yanheng.somurgic.api.service.ForceUpdateService.class).getUpdateInfo(member_id, version), observer);
    }

    /**
     * Maps to checkWeixinPoneCodeBind with mobile and open_id; the result is the common.BaseBean,
     * not the api.bean or base one.
     */
    public void checkWeixinPhoneCodeExist(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, String mobile, String open_id) {
        call(service(CheckPhoneExistService.class).checkWeixinPoneCodeBind(mobile, open_id), observer);
    }

    /**
     * Sends only the code string; WexinCodeLoginEntry from the api package is the parsed reply.
     */
    public void checkWeXinCodeExist(Observer<? super WexinCodeLoginEntry> observer, String code) {
        call(service(CheckWexinCodeExistService.class).checkWexinCode(code), observer);
    }

    /**
     * Eight values, with province and city as int ids and yh_id last, go out in the order
     * received.
     */
    public void confirmAddress(Observer<? super ConfirmAddress> observer, int id, int member_id, int province, int city, String address, String mobile, String name, int yh_id) {
        call(service(ConfirmAddressService.class).setConfirmAddress(id, member_id, province, city, address, mobile, name, yh_id), observer);
    }

    /**
     * Maps to cofrimSelfMalingService on the same GetSelfMalingService that getSelfMailInfoService
     * uses; the three express strings are forwarded as given.
     */
    public void confrimMailInfoService(Observer<? super SelfBean> observer, String sample_sn, String expressName, String expressNo, String exPressType, int member_id) {
        call(service(GetSelfMalingService.class).cofrimSelfMalingService(sample_sn, expressName, expressNo, exPressType, member_id), observer);
    }

    /**
     * All three ids are Strings here, unlike most int ids in this class; state stays an int.
     */
    public void deleteBindPermissions(Observer<? super DeleteBindPermissions> observer, String member_id, String sample_id, String sample_tree_id, int state) {
        call(service(DeleteBindPermissionsService.class).deleteBindPermissions(member_id, sample_id, sample_tree_id, state), observer);
    }

    /**
     * Maps to ExchangeOrderListService.orderListCarService; base.BaseBean is used raw here
     * although it is generic elsewhere, so its payload type is not fixed at compile time.
     */
    public void exChangeOrderListToBuyService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean> observer, String order, int address_id, int buy_num, int childzi, int member_id, int product_point_id, String sample_snList, int show_type, int sku_id) {
        call(service(ExchangeOrderListService.class).orderListCarService(order, address_id, buy_num, childzi, member_id, product_point_id, sample_snList, show_type, sku_id), observer);
    }

    /**
     * Maps to addGeneTreeSearchHistory; the payload is typed Object, so no particular data class
     * is expected back.
     */
    public void geneThreeSearchAddHistory(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, int member_id, int project_id) {
        call(service(GeneTreeService.class).addGeneTreeSearchHistory(member_id, project_id), observer);
    }

    /**
     * Reads one member's address reply into AchieveAddress; getAddressService uses
     * AddressListService for a similar member_id request.
     */
    public void getAchieveAddress(Observer<? super AchieveAddress> observer, int member_id) {
        call(service(AchieveAddressService.class).getAchieveAddress(member_id), observer);
    }

    /**
     * Only parent_id is sent; the entries returned in AchieveProvinceAndCity depend entirely on
     * the id passed.
     */
    public void getAchieveProvinceAndCity(Observer<? super AchieveProvinceAndCity> observer, int parent_id) {
        call(service(AchieveProvinceAndCityService.class).getAchieveProvinceAndCity(parent_id), observer);
    }

    /**
     * One member_id in, AchieveSampleOrCoupon out; no paging parameters are sent.
     */
    public void getAchieveSampleOrCoupon(Observer<? super AchieveSampleOrCoupon> observer, int member_id) {
        call(service(AchieveSampleOrCouponService.class).getAchieveSampleOrCoupon(member_id), observer);
    }

    /**
     * Maps to AddressListService.getAddressList and parses into AddressEntrty from
     * ui.address.bean.
     */
    public void getAddressService(Observer<? super AddressEntrty> observer, int member_id) {
        call(service(AddressListService.class).getAddressList(member_id), observer);
    }

    /**
     * The payload type is a boxed Boolean, so observers must allow for null before unboxing it.
     */
    public void getAgreeementService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Boolean>> observer, int member_id) {
        call(service(AgreementService.class).getHaveAgreement(member_id), observer);
    }

    /**
     * Differs from getAgreeementService both in service, ShowUpdateService.getAgreeService, and in
     * its common.BaseBean result.
     */
    public void getAgreeSerice(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, int member_id) {
        call(service(ShowUpdateService.class).getAgreeService(member_id), observer);
    }

    /**
     * share_member_id is an int and sample_id a String; both are sent unchanged.
     */
    public void getAuthorityMemberList(Observer<? super AuthorityMemberList> observer, int share_member_id, String sample_id) {
        call(service(AuthorityMemberListService.class).getAuthorityMemberList(share_member_id, sample_id), observer);
    }

    /**
     * Produces the same LoginInfo type as getLoginInfo and getLoginCodeInfo, but needs only a
     * String member_id.
     */
    public void getAutoLoginInfo(Observer<? super LoginInfo> observer, String member_id) {
        call(service(LoginAutoService.class).getAutoLoginInfo(member_id), observer);
    }

    /**
     * Maps to showDialogService; pay_type is the only input and the reply is
     * DialogQijianYouhuiEntry.
     */
    public void getBindeDialogService(Observer<? super DialogQijianYouhuiEntry> observer, int pay_type) {
        call(service(BindSuccessDialogService.class).showDialogService(pay_type), observer);
    }

    /**
     * Maps to getBindMess; sample_sn is the only value sent and the reply parses into BindEntry.
     */
    public void getBindSuccessID(Observer<? super BindEntry> observer, String sample_sn) {
        call(service(BindSuccessService.class).getBindMess(sample_sn), observer);
    }

    /**
     * yaerYue is forwarded as a string, with no date parsing or validation here.
     */
    public void getCalendarService(Observer<? super CalendarEntry> observer, int member_id, String yaerYue) {
        call(service(CalendarInfoService.class).getCalenDarInfoList(member_id, yaerYue), observer);
    }

    /**
     * Maps to CollectorListService.getNewSamleList with a String member_id; parses into
     * MyCollectorEntry.
     */
    public void getCollecNewtList(Observer<? super MyCollectorEntry> observer, String member_id) {
        call(service(CollectorListService.class).getNewSamleList(member_id), observer);
    }

    /**
     * The order is sample_id, sample_tree_id, member_id, all Strings; swapping two still compiles,
     * so the order matters at call sites.
     */
    public void getCollectorInfo(Observer<? super CollectorInfo> observer, String sample_id, String sample_tree_id, String member_id) {
        call(service(CollectorInfoService.class).getCollectorInfo(sample_id, sample_tree_id, member_id), observer);
    }

    /**
     * pay_type is a String here, while getBindeDialogService and getFindArticaleBinnerList take
     * pay_type as an int.
     */
    public void getCompanyShopService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<CompanyShopBean>> observer, String pay_type) {
        call(service(CompanyService.class).getCompanyShop(pay_type), observer);
    }

    /**
     * Two ints, member_id then productId; because both are ints, swapping them compiles but sends
     * the wrong values.
     */
    public void getCouponList(Observer<? super CouponList> observer, int member_id, int productId) {
        call(service(CouponListService.class).getCouponList(member_id, productId), observer);
    }

    /**
     * Maps to getCreateCodeScanIcon; member_id comes before x_gene_id.
     */
    public void getCreateCodeScanService(Observer<? super CreateScanCodeEntry> observer, int member_id, int x_gene_id) {
        call(service(CreateCodeScanService.class).getCreateCodeScanIcon(member_id, x_gene_id), observer);
    }

    /**
     * Maps to DeleateShopCarListService.deletCarList; the cars string is the only input and no
     * member_id is sent.
     */
    public void getDeletCarListService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, String cars) {
        call(service(DeleateShopCarListService.class).deletCarList(cars), observer);
    }

    /**
     * coupon_code is sent as typed by the caller; no trimming or case change happens here.
     */
    public void getExchangeCoupon(Observer<? super ExchangeCoupon> observer, int member_id, String coupon_code) {
        call(service(ExchangeCouponService.class).getExchangeCoupon(member_id, coupon_code), observer);
    }

    /**
     * detail, member_id, product_point_id and show_type go in that order; the reply parses into
     * ExChangeDeailEntry.
     */
    public void getExchangeDetail(Observer<? super ExChangeDeailEntry> observer, String detail, int member_id, int product_point_id, int show_type) {
        call(service(ExchangeDetailService.class).getExchangeDetail(detail, member_id, product_point_id, show_type), observer);
    }

    /**
     * The List<ExchangeHistoryBean> type argument makes Gson build a list of beans for the
     * payload.
     */
    public void getExchangeHistory(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<List<ExchangeHistoryBean>>> observer, int member_id) {
        call(service(ExchangeService.class).getExchangeHistory(member_id), observer);
    }

    /**
     * Keyed only by exchange_id, with no member_id; it is one of three ExchangeService wrappers.
     */
    public void getExchangeHistoryDetail(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<ExchangeHistoryDetail>> observer, int exchange_id) {
        call(service(ExchangeService.class).getExchangeHistoryDetail(exchange_id), observer);
    }

    /**
     * Same ExchangeService as the two history calls; the payload is parsed as ExchangeAllBean.
     */
    public void getExchangeList(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<ExchangeAllBean>> observer, int member_id) {
        call(service(ExchangeService.class).getExchangeList(member_id), observer);
    }

    /**
     * member_id is the only input; the reply parses into ExplainHealth.
     */
    public void getExplainHealth(Observer<? super ExplainHealth> observer, int member_id) {
        call(service(ExplainHealthService.class).getExplainHealth(member_id), observer);
    }

    /**
     * Maps to getFindArtcaleBinnerList; it is one of six FindArticaleService wrappers and the only
     * one that sends pay_type.
     */
    public void getFindArticaleBinnerList(Observer<? super FindBinnerEntry> observer, int member_id, int pay_type) {
        call(service(FindArticaleService.class).getFindArtcaleBinnerList(member_id, pay_type), observer);
    }

    /**
     * Same FindAricaleBean result as getFindEnterArticaleList, which also sends navigation_id.
     */
    public void getFindArticaleList(Observer<? super FindAricaleBean> observer, int member_id) {
        call(service(FindArticaleService.class).getFindArtcaleList(member_id), observer);
    }

    /**
     * FindArticaleSampleBean also declares MemberSampleListBean, the item type that
     * CommonListDialog's Builder takes.
     */
    public void getFindArticaleSampleList(Observer<? super FindArticaleSampleBean> observer, int member_id) {
        call(service(FindArticaleService.class).getFindArtcaleSampleList(member_id), observer);
    }

    /**
     * Maps to getFindTypeArtcaleList; navigation_id follows member_id.
     */
    public void getFindEnterArticaleList(Observer<? super FindAricaleBean> observer, int member_id, int navigation_id) {
        call(service(FindArticaleService.class).getFindTypeArtcaleList(member_id, navigation_id), observer);
    }

    /**
     * Goes to the community base URL through restService; the token is the first service argument,
     * followed by page, pagesize and order.
     */
    public void getFindFAQsList(Observer<? super FindFAQSBean> observer, String x_syvonix_token, int page, int pagesize, String order) {
        call(restService(FindFAQsListService.class).getFindFAQsList(x_syvonix_token, page, pagesize, order), observer);
    }

    /**
     * Only member_id is sent; getSelectHpvInfoService is the variant that also takes a person_id.
     */
    public void getFirstHpvInfoService(Observer<? super FirstHpvEntry> observer, int member_id) {
        call(service(FirstHpvInfoService.class).getFirstHpvInfoService(member_id), observer);
    }

    /**
     * Carries a token, yet is sent through service() to the *.json base URL, not restService;
     * searchName is forwarded as given.
     */
    public void getGeneFragmentSearchResult(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<List<GeneTreeSearchResult> >> observer, String x_syvonix_token, String sample_sn, String searchName) {
        call(service(GeneTreeService.class).getGeneFragmentSearchResult(x_syvonix_token, sample_sn, searchName), observer);
    }

    /**
     * Maps to showGridGeneListService; pageNo and pageSize follow sex, all of them ints.
     */
    public void getGeneGridService(Observer<? super XgeneGridEntry> observer, int member_id, String sample_sn, int sex, int pageNo, int pageSize) {
        call(service(GridGeneService.class).showGridGeneListService(member_id, sample_sn, sex, pageNo, pageSize), observer);
    }

    /**
     * Maps to isAllreadyReadyGuideService; sample_sn comes before x_syvonix_token here, the
     * reverse of token-first calls such as getGeneSearchInfoService.
     */
    public void getGeneGuideDialiogDissService(Observer<? super GeneDialogBean> observer, String sample_sn, String x_syvonix_token) {
        call(service(GeneGuideService.class).isAllreadyReadyGuideService(sample_sn, x_syvonix_token), observer);
    }

    /**
     * Same GeneDialogBean result as the call above, but keyed by member_id with no token.
     */
    public void getGeneGuideDialiogService(Observer<? super GeneDialogBean> observer, int member_id) {
        call(service(GeneGuideService.class).getDialogGuideService(member_id), observer);
    }

    /**
     * sample_sn precedes member_id; the reply parses into GeneAllBean from ui.gene.entry.
     */
    public void getGeneInfo(Observer<? super GeneAllBean> observer, String sample_sn, int member_id) {
        call(service(GeneDataService.class).getGeneInfo(sample_sn, member_id), observer);
    }

    /**
     * Maps to getGeneSearchList; the token goes first and the payload is read as
     * GeneSearchAllBean.
     */
    public void getGeneSearchInfoService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<GeneSearchAllBean>> observer, String x_syvonix_token, String sample_sn) {
        call(service(GeneTreeService.class).getGeneSearchList(x_syvonix_token, sample_sn), observer);
    }

    /**
     * Maps to getMessageChatService; only member_id is sent.
     */
    public void getGetChatMessageService(Observer<? super MessageChatEntry> observer, int member_id) {
        call(service(GetChatMessageService.class).getMessageChatService(member_id), observer);
    }

    /**
     * push_id is a String while qopt_id and qstn_id are ints; all four are forwarded in this
     * order.
     */
    public void getGetChatUpdateMessageService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, int member_id, String push_id, int qopt_id, int qstn_id) {
        call(service(GetUpdateChatMessageService.class).getUpDateMessageChatService(member_id, push_id, qopt_id, qstn_id), observer);
    }

    /**
     * Maps to FindArticaleService.isHasNewArticle; the reply type HasNewArtEnty lives under
     * syvonix.module.find.entry.
     */
    public void getHasNewArticleUpdate(Observer<? super HasNewArtEnty> observer, int member_id) {
        call(service(FindArticaleService.class).isHasNewArticle(member_id), observer);
    }

    /**
     * member_id is the only input; the reply parses into HealthExamReportList.
     */
    public void getHealthReportList(Observer<? super HealthExamReportList> observer, int member_id) {
        call(service(HealthReportListService.class).getHealthReportList(member_id), observer);
    }

    /**
     * One of four HomeApi wrappers, with getMyData, selectFirstPage and uploadOnclickInfo; the
     * payload is typed HomeEventBean.
     */
    public void getHomeEvent(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<HomeEventBean>> observer, int member_id) {
        call(service(HomeApi.class).getHomeEvent(member_id), observer);
    }

    /**
     * Maps to HomeupdatePushByIdService.deleteHomeSlideService; push_id comes before member_id
     * and, both being ints, a swap still compiles.
     */
    public void getHomeSildeDelete(Observer<? super DeleteEntry> observer, int push_id, int member_id) {
        call(service(HomeupdatePushByIdService.class).deleteHomeSlideService(push_id, member_id), observer);
    }

    /**
     * Single member_id; the reply parses into InteGralEntry.
     */
    public void getIntegralService(Observer<? super InteGralEntry> observer, int member_id) {
        call(service(IntegralService.class).getIntegralService(member_id), observer);
    }

    /**
     * The ShowPacketResponse reply holds the flag in its int data field; this is one of three
     * PacketService wrappers.
     */
    public void getIsShowPacketIcon(Observer<? super ShowPacketResponse> observer, int memberId) {
        call(service(PacketService.class).getIsShowPacketIcon(memberId), observer);
    }

    /**
     * article_id is a String and member_id an int; this is one of four KnowledgeApi wrappers.
     */
    public void getKnowledgeCard(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<KnowledgeCard>> observer, String article_id, int member_id) {
        call(service(KnowledgeApi.class).getKnowledgeCard(article_id, member_id), observer);
    }

    /**
     * Shares the KnowledgeCardSchedule payload type with getOLdUserInvationSevice, which sends a
     * second int.
     */
    public void getKnowledgeCardSchedule(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<KnowledgeCardSchedule>> observer, int member_id) {
        call(service(KnowledgeApi.class).getKnowledgeCardSchedule(member_id), observer);
    }

    /**
     * member_id only; the reply parses into LifeCoach.
     */
    public void getLifeCoachList(Observer<? super LifeCoach> observer, int member_id) {
        call(service(LifeCoachService.class).getLifeCoachList(member_id), observer);
    }

    /**
     * LocalPushService and PushLocalEntry come from the com.syvonix.localpush package, outside
     * this app's package, yet still go through this class's *.json Retrofit.
     */
    public void getLocalService(Observer<? super PushLocalEntry> observer, int member_id) {
        call(service(LocalPushService.class).getPushInfoList(member_id), observer);
    }

    /**
     * Goes through RegisterInfoService rather than LoginInfoService, yet parses into the same
     * LoginInfo as getLoginInfo.
     */
    public void getLoginCodeInfo(Observer<? super LoginInfo> observer, String code, String mobile) {
        call(service(RegisterInfoService.class).getLoginCodeInfo(code, mobile), observer);
    }

    /**
     * mobile and password are passed as plain Strings; nothing here hashes or trims them.
     */
    public void getLoginInfo(Observer<? super LoginInfo> observer, String mobile, String password) {
        call(service(LoginInfoService.class).getLoginInfo(mobile, password), observer);
    }

    /**
     * member_id only; the reply parses into MessageCount.
     */
    public void getMessageCount(Observer<? super MessageCount> observer, int member_id) {
        call(service(MessageCountService.class).getMessageCount(member_id), observer);
    }

    /**
     * pageNo and pageSize follow member_id and are forwarded as given, with no range check.
     */
    public void getMessageList(Observer<? super MessageList> observer, int member_id, int pageNo, int pageSize) {
        call(service(MessageListService.class).getMessageList(member_id, pageNo, pageSize), observer);
    }

    /**
     * Maps to MineActivityService.getMenu, which lives in the packet service package; its only
     * argument is a String.
     */
    public void getMineMenu(Observer<? super MineMenu> observer, String id) {
        call(service(MineActivityService.class).getMenu(id), observer);
    }

    /**
     * Maps to JushService.getMemberPushService; member_id only, with a common.BaseBean result.
     */
    public void getMmemberPushClickService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, int member_id) {
        call(service(JushService.class).getMemberPushService(member_id), observer);
    }

    /**
     * Same mobile-only shape as getMobileCode on UpdatePhoneService; both return
     * base.BaseBean<Object>.
     */
    public void getMobileAutoCode(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, String mobile) {
        call(service(UpdatePhoneService.class).getMobileAutoCode(mobile), observer);
    }

    /**
     * One of four UpdatePhoneService wrappers, together with getMobileAutoCode, updateMobile and
     * verificationPhone.
     */
    public void getMobileCode(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, String mobile) {
        call(service(UpdatePhoneService.class).getMobileCode(mobile), observer);
    }

    /**
     * Community base URL; the token is the only argument and BaseAuthBean the result.
     */
    public void getMyAuthBaseInfo(Observer<? super BaseAuthBean> observer, String x_syvonix_token) {
        call(restService(MyAuthBaseInfoService.class).getMyAuthBaseInfo(x_syvonix_token), observer);
    }

    /**
     * A HomeApi call on the *.json host; the payload is typed HomeMineData.
     */
    public void getMyData(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<HomeMineData>> observer, int member_id) {
        call(service(HomeApi.class).getMyData(member_id), observer);
    }

    /**
     * Community base URL; page and pagesize follow the token, the same shape as getMyFAQAttentions
     * and getMyFAQQuestions.
     */
    public void getMyFAQAnswers(Observer<? super MyFAQsAnswer> observer, String x_syvonix_token, int page, int pagesize) {
        call(restService(MyFAQAnswerService.class).getMyFAQAnswers(x_syvonix_token, page, pagesize), observer);
    }

    /**
     * Community base URL, token then page and pagesize; parsed into MyFAQsAttention.
     */
    public void getMyFAQAttentions(Observer<? super MyFAQsAttention> observer, String x_syvonix_token, int page, int pagesize) {
        call(restService(MyFAQAttentionService.class).getMyFAQAttentions(x_syvonix_token, page, pagesize), observer);
    }

    /**
     * Community base URL as well; parsed into MyFAQsQuestion.
     */
    public void getMyFAQQuestions(Observer<? super MyFAQsQuestion> observer, String x_syvonix_token, int page, int pagesize) {
        call(restService(MyFAQQuestionService.class).getMyFAQQuestions(x_syvonix_token, page, pagesize), observer);
    }

    /**
     * Keyed by phone rather than member_id; it is the only sample call here that sends a phone
     * number.
     */
    public void getMySampleList(Observer<? super SelectMySampleList> observer, String phone) {
        call(service(SelectMySampleListService.class).getMySampleList(phone), observer);
    }

    /**
     * Maps to MyStartService.getCollectAnsStatus on the community base URL; the token, a String
     * and the int collection are forwarded unchanged.
     */
    public void getMyStartAnsStatus(Observer<? super Collectionentry> observer, String x_syvonix_token, String id, int collection) {
        call(restService(MyStartService.class).getCollectAnsStatus(x_syvonix_token, id, collection), observer);
    }

    /**
     * Community base URL; pages with page and pagesize after the token, like the FAQ list calls.
     */
    public void getMyStartlist(Observer<? super MystartEntry> observer, String x_syvonix_token, int page, int pagesize) {
        call(restService(MyStartService.class).getMyStartlist(x_syvonix_token, page, pagesize), observer);
    }

    /**
     * Same arguments as getMyStartAnsStatus but maps to getCollectStatus; both parse into
     * Collectionentry.
     */
    public void getMyStartStatus(Observer<? super Collectionentry> observer, String x_syvonix_token, String id, int collection) {
        call(restService(MyStartService.class).getCollectStatus(x_syvonix_token, id, collection), observer);
    }

    /**
     * Community base URL, but unlike most community calls no token is passed.
     */
    public void getNavigationList(Observer<? super NavigationEntry> observer, int id, int page, int pagesize) {
        call(restService(NavigationService.class).getNavigationlist(id, page, pagesize), observer);
    }

    /**
     * Maps to getKnowledgeCardOldUserSchedule; member_id then a second int, with the same
     * KnowledgeCardSchedule payload as getKnowledgeCardSchedule.
     */
    public void getOLdUserInvationSevice(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<KnowledgeCardSchedule>> observer, int member_id, int id) {
        call(service(KnowledgeApi.class).getKnowledgeCardOldUserSchedule(member_id, id), observer);
    }

    /**
     * Takes order_code and pay_type; the WeixinPayEntry reply is the same type orderListCarService
     * returns.
     */
    public void getorderCodePrams(Observer<? super WeixinPayEntry> observer, String order_code, int pay_type) {
        call(service(OrderListService.class).getorderCodePrams(order_code, pay_type), observer);
    }

    /**
     * member_id only; the reply parses into EncryptOrderList with no extra decoding in this class.
     */
    public void getOrderList(Observer<? super EncryptOrderList> observer, int member_id) {
        call(service(OrderListService.class).getOrderList(member_id), observer);
    }

    /**
     * Takes no parameters beyond the observer, so the request is identical on every call.
     */
    public void getOrgList(Observer<? super Org> observer) {
        call(service(OrgListService.class).getOrgList(), observer);
    }

    /**
     * deckId is a String, the same type as getDeckId() on PacketListResponse's list items.
     */
    public void getPacketDetail(Observer<? super PacketDetailResponse> observer, String deckId) {
        call(service(PacketService.class).getPacketDetail(deckId), observer);
    }

    /**
     * memberId is a String here, unlike getIsShowPacketIcon's int memberId; pageNo and pageSize
     * follow.
     */
    public void getPacketList(Observer<? super PacketListResponse> observer, String memberId, int pageNo, int pageSize) {
        call(service(PacketService.class).getPacketList(memberId, pageNo, pageSize), observer);
    }

    /**
     * Maps to OrderBackService.getPaysuccessAddressInfo; orderCode precedes member_id.
     */
    public void getPaySuccessAddressService(Observer<? super PaySuccessAddressEntry> observer, String orderCode, int member_id) {
        call(service(OrderBackService.class).getPaysuccessAddressInfo(orderCode, member_id), observer);
    }

    /**
     * A BindCollectorApi call; the payload is a List<BindCollectorPersonBean> inside
     * base.BaseBean.
     */
    public void getPersonList(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<List<BindCollectorPersonBean>>> observer, int member_id, String sample_sn) {
        call(service(BindCollectorApi.class).getPersonList(member_id, sample_sn), observer);
    }

    /**
     * Maps to CheckProductCountService.checkSkuIds; sku_ids is one String, sent as given.
     */
    public void getProductCountService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, String sku_ids) {
        call(service(CheckProductCountService.class).checkSkuIds(sku_ids), observer);
    }

    /**
     * This overload puts sample_sn between the token and projectId; the other getProjectResult
     * drops sample_sn, and both parse into the same GeneTreeSearchResult payload.
     */
    public void getProjectResult(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<GeneTreeSearchResult>> observer, String x_syvonix_token, String sample_sn, int projectId) {
        call(service(GeneTreeService.class).getProjectResult(x_syvonix_token, sample_sn, projectId), observer);
    }

    /**
     * The overload without sample_sn; Java picks it by argument count, two after the observer
     * instead of three.
     */
    public void getProjectResult(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<GeneTreeSearchResult>> observer, String x_syvonix_token, int projectId) {
        call(service(GeneTreeService.class).getProjectResult(x_syvonix_token, projectId), observer);
    }

    /**
     * Keyed by member_id with no token, unlike getGeneSearchInfoService, which returns the same
     * GeneSearchAllBean payload.
     */
    public void getGeneThreeInfo(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<GeneSearchAllBean>> observer, int member_id) {
        call(service(GeneTreeService.class).getGeneThreeInfo(member_id), observer);
    }

    /**
     * project_name alone, with no member or token; the payload is a list of GeneTreeSearchResult.
     */
    public void getGeneThreeSearchResult(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<List<GeneTreeSearchResult>>> observer, String project_name) {
        call(service(GeneTreeService.class).getGeneThreeSearchResult(project_name), observer);
    }

    /**
     * Token only; one of three GeneTreeService calls whose payload is GeneSearchAllBean.
     */
    public void getGeneTagInfo(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<GeneSearchAllBean>> observer, String x_syvonix_token) {
        call(service(GeneTreeService.class).getGeneTagInfo(x_syvonix_token), observer);
    }

    /**
     * Same order_code and pay_type pair as getorderCodePrams on OrderListService, but it parses
     * into PayQijianEetry.
     */
    public void getQijianPramsService(Observer<? super PayQijianEetry> observer, String order_code, int pay_type) {
        call(service(OrderListService.class).getQijianServicePrams(order_code, pay_type), observer);
    }

    /**
     * Maps to PaySuccessService.getPaySuccessService; order_code is the only input and PayEntry
     * the result, both from the wxapi package.
     */
    public void confirmPayService(Observer<? super PayEntry> observer, String order_code) {
        call(service(PaySuccessService.class).getPaySuccessService(order_code), observer);
    }

    /**
     * Nine values; childzi is an int and childzis a String, two separate fields sent side by side,
     * and payType goes last.
     */
    public void orderListCarService(Observer<? super WeixinPayEntry> observer, int address_id, String carList, int childzi, int member_id, int order_source, int yh_id, String sku_ids, String childzis, int payType) {
        call(service(OrderListCarListService.class).orderListCarService(address_id, carList, childzi, member_id, order_source, yh_id, sku_ids, childzis, payType), observer);
    }

    /**
     * Sends a single sku_id String with buy_num and product_id, and no address_id, unlike
     * orderListCarService.
     */
    public void orderListCarService2(Observer<? super WeixinPayEntry> observer, int member_id, int order_source, int yh_id, String sku_id, int buy_num, int product_id) {
        call(service(OrderListCarListService.class).orderListCarService2(member_id, order_source, yh_id, sku_id, buy_num, product_id), observer);
    }

    /**
     * Also on OrderListCarListService; takes address_id and product_id as ints and returns
     * WeixinPayEntry like the two calls above.
     */
    public void orderHpvService(Observer<? super WeixinPayEntry> observer, int address_id, int buy_num, int member_id, int payType, int product_id, int yh_id) {
        call(service(OrderListCarListService.class).orderHpvService(address_id, buy_num, member_id, payType, product_id, yh_id), observer);
    }

    /**
     * Same nine parameters in the same order as orderListCarService, but on PayQIjianService with
     * a PayQijianEetry result.
     */
    public void qijianNormalPayService(Observer<? super PayQijianEetry> observer, int address_id, String carList, int childzi, int member_id, int order_source, int yh_id, String sku_ids, String childzis, int payType) {
        call(service(PayQIjianService.class).qijianNormalPayService(address_id, carList, childzi, member_id, order_source, yh_id, sku_ids, childzis, payType), observer);
    }

    /**
     * member_id and product_id, both ints; OrderDetails comes from api.bean, not api.bean.syvonix.
     */
    public void getOrderDetails(Observer<? super OrderDetails> observer, int member_id, int product_id) {
        call(service(OrderDetailsService.class).getOrderDetails(member_id, product_id), observer);
    }

    /**
     * Four ints in the order member_id, upgrade_id, product_id, is_pro; since all are ints, a
     * swapped argument still compiles.
     */
    public void getUpgradeOrder(Observer<? super UpgradeOrder> observer, int member_id, int upgrade_id, int product_id, int is_pro) {
        call(service(UpgradeOrdersService.class).getUpgradeOrder(member_id, upgrade_id, product_id, is_pro), observer);
    }

    /**
     * Fifteen arguments forwarded in order; many are ints (province, city, product_id, buy_num,
     * yh_id, childzi), so a misordered call site still compiles and sends wrong fields.
     */
    public void generateOrder(Observer<? super GenerateOrder> observer, int member_id, int id, String name, String address, String mobile, int province, int city, String city_name, String province_name, int product_id, int buy_num, String company_name, String corporation_tax, int yh_id, int childzi) {
        call(service(GenerateOrderService.class).generateOrder(member_id, id, name, address, mobile, province, city, city_name, province_name, product_id, buy_num, company_name, corporation_tax, yh_id, childzi), observer);
    }

    /**
     * Uses the seven-argument overload of GenerateOrderService.generateOrder and shares the
     * GenerateOrder result with generateOrder.
     */
    public void generateUpgradeOrder(Observer<? super GenerateOrder> observer, int member_id, int product_id, String up, int buy_num, int yh_id, String sample_snList, String all) {
        call(service(GenerateOrderService.class).generateOrder(member_id, product_id, up, buy_num, yh_id, sample_snList, all), observer);
    }

    /**
     * Maps to NewRegisterService.getRegisterDiaglogService; channel is the only input.
     */
    public void getRegisterDialogService(Observer<? super NewRegisterEntry> observer, String channel) {
        call(service(NewRegisterService.class).getRegisterDiaglogService(channel), observer);
    }

    /**
     * The two-string overload yields RegisterInfo; the three-string overload below yields
     * LoginInfo, so the observer type depends on which one is called.
     */
    public void getRegisterInfo(Observer<? super RegisterInfo> observer, String mobile, String password) {
        call(service(RegisterInfoService.class).getRegisterInfo(mobile, password), observer);
    }

    /**
     * Maps to getRegisterWexinInfo; code, mobile and open_id are all Strings, which is how Java
     * tells this overload from the two-string one.
     */
    public void getRegisterInfo(Observer<? super LoginInfo> observer, String code, String mobile, String open_id) {
        call(service(RegisterInfoService.class).getRegisterWexinInfo(code, mobile, open_id), observer);
    }

    /**
     * The result is the SampleList bean, whose data lists named groups of ListBean samples.
     */
    public void getSampleList(Observer<? super SampleList> observer, int member_id) {
        call(service(SampleListService.class).getSampleList(member_id), observer);
    }

    /**
     * Adds person_id to what getFirstHpvInfoService sends; both are ints.
     */
    public void getSelectHpvInfoService(Observer<? super SelectHpvEntry> observer, int member_id, int person_id) {
        call(service(SelectHpvInfoService.class).getSelectHpvInfoService(member_id, person_id), observer);
    }

    /**
     * No parameters beyond the observer; the same GetSelfMalingService also backs
     * confrimMailInfoService.
     */
    public void getSelfMailInfoService(Observer<? super SelfMalingEntry> observer) {
        call(service(GetSelfMalingService.class).getSelfMalingService(), observer);
    }

    /**
     * The payload is typed String, so Gson reads it as text, turning a JSON number into its string
     * form.
     */
    public void getSendSampleNumService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<String>> observer, int member_id) {
        call(service(SubscribeService.class).getSendSampleNum(member_id), observer);
    }

    /**
     * Maps to ShowUpdateService.getShowUpdateService; one of four ShowUpdateService wrappers.
     */
    public void getServiceUpdate(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, int member_id) {
        call(service(ShowUpdateService.class).getShowUpdateService(member_id), observer);
    }

    /**
     * Three ints, crad_id, member_id and share_id, in that order; the payload is typed String.
     */
    public void getShareQrcode(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<String>> observer, int crad_id, int member_id, int share_id) {
        call(service(KnowledgeApi.class).getShareQrcode(crad_id, member_id, share_id), observer);
    }

    /**
     * member_id only; the ShopCarEntry reply comes from ui.mycar.entry.
     */
    public void getShopCarListService(Observer<? super ShopCarEntry> observer, int member_id) {
        call(service(GetShopCarListService.class).getShopCarList(member_id), observer);
    }

    /**
     * product_id only, with no member_id; parsed into ProductEntry.
     */
    public void getSkuInfoProduct(Observer<? super ProductEntry> observer, int product_id) {
        call(service(SkuProductService.class).getProductInfo(product_id), observer);
    }

    /**
     * One of six SubscribeService wrappers; member_id then sample_sn, with the payload typed
     * SubscribeBean.
     */
    public void getSubscribeService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<SubscribeBean>> observer, int member_id, String sample_sn) {
        call(service(SubscribeService.class).getSubscribeService(member_id, sample_sn), observer);
    }

    /**
     * sample_sn only, with no member_id; the payload is typed SendBean.
     */
    public void getSubscribeStateService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<SendBean>> observer, String sample_sn) {
        call(service(SubscribeService.class).getSubscribeStateService(sample_sn), observer);
    }

    public void getTaskService(Observer<? super TaskEntry> observer, int member_id) {
        call(service(TaskInfoService.class).getTaskInfoService(member_id), observer);
    }

    /**
     * td_id is a String after the int member_id; the reply is HomePageResponse.
     */
    public void getTips(Observer<? super HomePageResponse> observer, int member_id, String td_id) {
        call(service(TipsService.class).getTips(member_id, td_id), observer);
    }

    /**
     * task_code is an int forwarded after member_id.
     */
    public void getTodoTaskService(Observer<? super ToDoTaskEntry> observer, int member_id, int task_code) {
        call(service(TodoTaskInfoService.class).getTaskInfoService(member_id, task_code), observer);
    }

    /**
     * Maps to TipsService.getTopTips; same service as getTips, but it parses into QuestionEntry.
     */
    public void getTopHealthTips(Observer<? super QuestionEntry> observer, int member_id) {
        call(service(TipsService.class).getTopTips(member_id), observer);
    }

    /**
     * No parameters; maps to GetupdateLogService.showUpdatelogList.
     */
    public void getUpdateLogService(Observer<? super UpdateEntryLogEntry> observer) {
        call(service(GetupdateLogService.class).showUpdatelogList(), observer);
    }

    /**
     * member_id only, to ShowUpdateService.getUpdateProAgreeService, with a common.BaseBean reply.
     */
    public void getUpdateProAgreeSerice(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, int member_id) {
        call(service(ShowUpdateService.class).getUpdateProAgreeService(member_id), observer);
    }

    /**
     * Maps to IsUpgradedSamplesService.getIsUpgrade; member_id then product_id, parsed into
     * IsUpdataInfo.
     */
    public void getUpgradeSample(Observer<? super IsUpdataInfo> observer, int member_id, int product_id) {
        call(service(IsUpgradedSamplesService.class).getIsUpgrade(member_id, product_id), observer);
    }

    /**
     * mobile only, with an api.bean.BaseBean reply; setRegisterVerificationCode and
     * getWeixinPhoneRegisterCode also take just a mobile.
     */
    public void getVerCode(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, String mobile) {
        call(service(GetVerCodeService.class).getVerCode(mobile), observer);
    }

    /**
     * Maps to getWexinRegisterPhoneCode on RegisterVerificationCodeService; parsed into
     * WeiXinPhoneCodeEntry.
     */
    public void getWeixinPhoneRegisterCode(Observer<? super WeiXinPhoneCodeEntry> observer, String mobile) {
        call(service(RegisterVerificationCodeService.class).getWexinRegisterPhoneCode(mobile), observer);
    }

    /**
     * Maps to XgeneCheckService.getXgene; sample_id int, sample_sn String and sex int, in that
     * order.
     */
    public void getXGeneSample(Observer<? super XgeneInfo> observer, int sample_id, String sample_sn, int sex) {
        call(service(XgeneCheckService.class).getXgene(sample_id, sample_sn, sex), observer);
    }

    /**
     * Maps to FindArticaleService.noticeHideService; notice_id precedes member_id, both ints.
     */
    public void hideNotice(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, int notice_id, int member_id) {
        call(service(FindArticaleService.class).noticeHideService(notice_id, member_id), observer);
    }

    /**
     * Same inputs as checkLifeCoach; the reply parses into IsCheckLifeCoach.
     */
    public void isCheckLifeCoach(Observer<? super IsCheckLifeCoach> observer, int member_id, int lc_id) {
        call(service(IsCheckLifeCoachService.class).isCheckLifeCoach(member_id, lc_id), observer);
    }

    /**
     * IsHaveSample.DataBean.SampleListBean from this reply is also the item type of the
     * GeneSelectListDialog adapter that CommonListDialog fills.
     */
    public void isHaveSample(Observer<? super IsHaveSample> observer, int member_id) {
        call(service(IsHaveSampleService.class).isHaveSample(member_id), observer);
    }

    /**
     * member_id only; the reply parses into HealthInfoExit.
     */
    public void isHealthInfoExit(Observer<? super HealthInfoExit> observer, int member_id) {
        call(service(HealthInfoExitService.class).isHealthInfoExit(member_id), observer);
    }

    /**
     * is_pay and pay_type are ints; order_code and key_syvonix are Strings passed as given.
     */
    public void isPayOrder(Observer<? super PayOrder> observer, int member_id, int is_pay, int pay_type, String order_code, String key_syvonix) {
        call(service(PayOrderService.class).isPayOrder(member_id, is_pay, pay_type, order_code, key_syvonix), observer);
    }

    /**
     * No parameters; shares IsShowZhoubianService with isShowKefu.
     */
    public void isShowZhouBian(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer) {
        call(service(IsShowZhoubianService.class).isShowZhouBian(), observer);
    }

    /**
     * Also parameterless; both flags come back as common.BaseBean.
     */
    public void isShowKefu(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer) {
        call(service(IsShowZhoubianService.class).isShowKefu(), observer);
    }

    /**
     * The one-int overload of RedCirCleService.isShowRedService, parsed into RedCircleEntry.
     */
    public void isShowRedCircleService(Observer<? super RedCircleEntry> observer, int member_id) {
        call(service(RedCirCleService.class).isShowRedService(member_id), observer);
    }

    /**
     * The two-int overload of the same isShowRedService, parsed into GeneRedEntry; apply_id
     * precedes member_id.
     */
    public void isShowRedGeneToolService(Observer<? super GeneRedEntry> observer, int apply_id, int member_id) {
        call(service(RedCirCleService.class).isShowRedService(apply_id, member_id), observer);
    }

    /**
     * memberId is a String here; pageNo and pageSize are ints passed without range checks.
     */
    public void loadMoreArticle(Observer<? super MoreArticleResponse> observer, String memberId, int pageNo, int pageSize) {
        call(service(ArticleService.class).loadMoreArticle(memberId, pageNo, pageSize), observer);
    }

    /**
     * sample_sn precedes member_id; the payload is typed Object.
     */
    public void myselfSend(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, String sample_sn, int member_id) {
        call(service(SubscribeService.class).myselfSend(sample_sn, member_id), observer);
    }

    /**
     * Six values forwarded in the order address, city, member_id, mobile, name, province; the
     * BaseBeanAddress reply comes from ui.address.bean.
     */
    public void newAddressSerVice(Observer<? super BaseBeanAddress> observer, String address, int city, int member_id, String mobile, String name, int province) {
        call(service(UpdateAddressService.class).getNewAddress(address, city, member_id, mobile, name, province), observer);
    }

    /**
     * The observer must accept Object, since Observer<? super Object> admits only
     * Observer<Object>; time is a long sent before the token on the community base URL.
     */
    public void questionReset(Observer<? super Object> observer, long time, String x_syvonix_token, String id) {
        call(restService(MyFAQAnswerService.class).questionReset(time, x_syvonix_token, id), observer);
    }

    /**
     * Community base URL without a token, forwarding only its String argument.
     */
    public void questionResetNoToken(Observer<? super Object> observer, String id) {
        call(restService(MyFAQAnswerService.class).questionResetNoToken(id), observer);
    }

    /**
     * Maps to MessageReadAllService.redAllMessage; member_id only.
     */
    public void redAllMessage(Observer<? super MessageReadAll> observer, int member_id) {
        call(service(MessageReadAllService.class).redAllMessage(member_id), observer);
    }

    /**
     * Keyed by message_id alone, with no member_id.
     */
    public void redMessage(Observer<? super MessageRead> observer, int message_id) {
        call(service(MessageReadService.class).redMessage(message_id), observer);
    }

    /**
     * Community base URL; the token is the only input and BaseFAQBean the reply.
     */
    public void redPop(Observer<? super BaseFAQBean> observer, String x_syvonix_token) {
        call(restService(MyFAQReadService.class).redPop(x_syvonix_token), observer);
    }

    /**
     * channel_package_id is a String and the only input; the payload is typed HomeFirstPage.
     */
    public void selectFirstPage(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<HomeFirstPage>> observer, String channel_package_id) {
        call(service(HomeApi.class).selectFirstPage(channel_package_id), observer);
    }

    /**
     * Paired with getAgreeementService on AgreementService; member_id only, with the payload typed
     * Object.
     */
    public void setAgreementOkService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, int member_id) {
        call(service(AgreementService.class).setAgreementOk(member_id), observer);
    }

    /**
     * mobile only; parsed into RegisterVerificationCode.
     */
    public void setRegisterVerificationCode(Observer<? super RegisterVerificationCode> observer, String mobile) {
        call(service(RegisterVerificationCodeService.class).setRegisterVerificationCode(mobile), observer);
    }

    /**
     * The seventh parameter is a boxed Integer, so null can be passed and is forwarded unchanged;
     * the call maps to submitAddressServiec.
     */
    public void submitAddressService(Observer<? super PayQijianEetry> observer, int member_id, String name, String mobile, int province, String province_name, int city, Integer id, String city_name, String address, int childzi, String orderCode) {
        call(service(PayAddressService.class).submitAddressServiec(member_id, name, mobile, province, province_name, city, id, city_name, address, childzi, orderCode), observer);
    }

    /**
     * Maps to ArticleService.removeArticle; articleId, memberId and reasonValue are all Strings,
     * so their order matters at call sites.
     */
    public void unlikeReasions(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, String articleId, String memberId, String reasonValue) {
        call(service(ArticleService.class).removeArticle(articleId, memberId, reasonValue), observer);
    }

    /**
     * Same service as newAddressSerVice, but the third int argument differs and the reply is
     * api.bean.BaseBean rather than BaseBeanAddress.
     */
    public void upDateAddressService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, String address, int city, int id, String mobile, String name, int province) {
        call(service(UpdateAddressService.class).getAddressList(address, city, id, mobile, name, province), observer);
    }

    /**
     * Maps to SaveShopCarListService.saveShopCarList; type is a String sent last.
     */
    public void upDateCarListService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, int count_num, int member_id, int shop_cart_id, String type) {
        call(service(SaveShopCarListService.class).saveShopCarList(count_num, member_id, shop_cart_id, type), observer);
    }

    /**
     * member_id then title; the reply is common.BaseBean.
     */
    public void updateMemberService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.common.BaseBean> observer, int member_id, String title) {
        call(service(ShowUpdateService.class).updateMemberService(member_id, title), observer);
    }

    /**
     * r_mobile, u_mobile and code are three Strings, so their order decides which number is which.
     */
    public void updateMobile(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, String r_mobile, String u_mobile, String code) {
        call(service(UpdatePhoneService.class).updateMobile(r_mobile, u_mobile, code), observer);
    }

    /**
     * mobile and new password as plain Strings; no verification code is sent in this call.
     */
    public void upDatePassword(Observer<? super UpdatePassword> observer, String mobile, String password) {
        call(service(UpdatePasswordService.class).upDatePassword(mobile, password), observer);
    }

    /**
     * Maps to upDatePasswordAndObtainVerificationCodeInfo; mobile only.
     */
    public void upDatePasswordAndAchieveVerificationCodeInfo(Observer<? super UpdatePasswordAndAchieveVerificationCodeInfo> observer, String mobile) {
        call(service(UpdatePasswordAndAchieveVerificationCodeService.class).upDatePasswordAndObtainVerificationCodeInfo(mobile), observer);
    }

    /**
     * Six values; params is a String placed between member_id and shop_cart_id.
     */
    public void updateSkuService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, int count_num, int member_id, String params, int shop_cart_id, int sku_id, String type) {
        call(service(SaveShopCarListService.class).upDateSku(count_num, member_id, params, shop_cart_id, sku_id, type), observer);
    }

    /**
     * icon_ is an okhttp3 RequestBody built by the caller and passed through unchanged; its media
     * type and content are set where it is built.
     */
    public void updateUserInformation(Observer<? super UpdateUserInformation> observer, int member_id, String name, RequestBody icon_) {
        call(service(UpdateUserInformationService.class).UpdateUserInformation(member_id, name, icon_), observer);
    }

    /**
     * birthday is a String with no format check here; one of five UpdateUserInformationService
     * wrappers.
     */
    public void UpdateUserInformationBirthday(Observer<? super UpdateUserInformation> observer, int member_id, String birthday) {
        call(service(UpdateUserInformationService.class).UpdateUserInformationBirthday(member_id, birthday), observer);
    }

    /**
     * real_name goes to UpdateUserInformationName; the nickname call sends a field named name
     * instead.
     */
    public void UpdateUserInformationName(Observer<? super UpdateUserInformation> observer, int member_id, String real_name) {
        call(service(UpdateUserInformationService.class).UpdateUserInformationName(member_id, real_name), observer);
    }

    /**
     * Sends name to UpdateUserInformationNickname; the other name-based call sends real_name.
     */
    public void UpdateUserInformationNickname(Observer<? super UpdateUserInformation> observer, int member_id, String name) {
        call(service(UpdateUserInformationService.class).UpdateUserInformationNickname(member_id, name), observer);
    }

    /**
     * sex is an int, forwarded without a range check.
     */
    public void updateUserInformationSex(Observer<? super UpdateUserInformation> observer, int member_id, int sex) {
        call(service(UpdateUserInformationService.class).UpdateUserInformationSex(member_id, sex), observer);
    }

    /**
     * Maps to HomeApi.uploadLoginClickInfo; of eleven values, nine are Strings, so a swapped
     * argument still compiles and the order matters at call sites.
     */
    public void uploadOnclickInfo(Observer<? super String> observer, int actionType, int memberId, String actionName, String refId1, String refId2, String refId3, String refId4, String tdId, String tdType, String actionTo, String toLinkUrl) {
        call(service(HomeApi.class).uploadLoginClickInfo(actionType, memberId, actionName, refId1, refId2, refId3, refId4, tdId, tdType, actionTo, toLinkUrl), observer);
    }

    /**
     * imei, platform, type, version and push_flag are Strings; only member_id is an int.
     */
    public void uploadPhoneInfoService(Observer<? super UserTypeEntry> observer, String imei, int member_id, String platform, String type, String version, String push_flag) {
        call(service(UpLoadPhoneService.class).uploadPhoneInfo(imei, member_id, platform, type, version, push_flag), observer);
    }

    /**
     * Sends only the RequestBody, with no member_id; the caller's body is passed through
     * unchanged.
     */
    public void uploadPhoto(Observer<? super com.syvonix.yanheng.somurgic.api.bean.BaseBean> observer, RequestBody icon_) {
        call(service(UploadPhotoService.class).uploadPhoto(icon_), observer);
    }

    /**
     * datetime is a long, ma_id and samples are Strings, and member_id goes last; the payload is
     * typed String.
     */
    public void uploadSubscribeService(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<String>> observer, long datetime, String ma_id, String samples, int member_id) {
        call(service(SubscribeService.class).uploadSubscribeService(datetime, ma_id, samples, member_id), observer);
    }

    /**
     * The RequestBody comes last, after sample_id and platform, and is forwarded unchanged.
     */
    public void upLoadXgene(Observer<? super UploadXgeneInfo> observer, int sample_id, String platform, RequestBody icon_) {
        call(service(UploadXgeneService.class).uploadXgene(sample_id, platform, icon_), observer);
    }

    /**
     * mobile then code, both Strings; the payload is typed Object.
     */
    public void verificationPhone(Observer<? super com.syvonix.yanheng.somurgic.api.bean.base.BaseBean<Object>> observer, String mobile, String code) {
        call(service(UpdatePhoneService.class).verificationPhone(mobile, code), observer);
    }
}

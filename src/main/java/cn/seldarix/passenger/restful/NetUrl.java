/*
 * Holds compile-time endpoint constants: base hosts for production and QA over HTTP and HTTPS, API
 * version prefixes, and relative resource paths appended to the base URL.
 */
package cn.seldarix.passenger.restful;

public interface NetUrl {

    boolean isDebug = false;
    boolean useHttps = true;

    String productUrl = "http://prod.ride-service.example/";
    String debugUrl = "http://qa.ride-service.example/";
    String https_debugUrl = "https://qa.ride-service.example/";
    String https_productUrl="https://prod.ride-service.example/";

    String https_flight_3rd = "https://way.jd.com/";
    String debug_version = "v1/";
    String product_version = "v1/";

    String baseUrl_static = useHttps ? https_productUrl : productUrl;
    /**
     * With useHttps true and isDebug false, this resolves to https_productUrl plus
     * product_version; baseUrl_static is the same host without the version segment.
     */
    String baseUrl = useHttps ? (isDebug ? https_debugUrl + debug_version : https_productUrl+product_version) : (isDebug ? debugUrl + debug_version: productUrl+product_version);

    //接口

    String VARIFLIGHT = "Variflight/flight";

    /**
     * This is a full absolute URL, unlike the relative paths below.
     */
    String juhe = "http://op.juhe.cn/onebox/exchange/currency";
    String REGION = "countries"; //国家
    String CITY = "regions"; //城市
    String RULES = "service_rules";//服务规则
    String GET_PRICE = "prices"; //获取时价
    String ORDER = "orders";

    String GET_ADDRESS = "address"; //联想录入地址列表

    String LOGIN = "auth/passenger/login";

    String VERIFICATION = "auth/passenger/verification";//获取验证码

    String ORDER_LIST = "orders"; //订单列表

    String WX_PAY = "payments/wxpay";
    String ALI_PAY = "payments/alipay";
    String FDAQ = "apemesh/fdaq";
}

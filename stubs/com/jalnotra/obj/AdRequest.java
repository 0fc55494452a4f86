// Stand-in for the ad SDK's request bean (com.jalnotra.obj.AdRequest): keeps each value set and returns it; a value never set reads null.
package com.jalnotra.obj;

public class AdRequest {
    private String adSize, andid, androidId, appId, appName, appVersion, av, bssid, cid, deviceBrand,
            deviceModel, imei, imsi, ip, lac, latitude, longitude, mac, macAddress, model,
            netType, networkType, operator, osVersion, packageName, requestToken, res, resolution,
            screenSize, sign, ssid, time, timestamp, token, userAgent, uuid, bi, blac, blackList,
            bundleId, clientVersion, db, deny, denyList, dt, gender, lat, lon, ov, re;
    private Integer ac, adType, carrier, channelCode, deviceType, displayMode, gd, html5, operatorType,
            orientation, osType, popupMode, retryCount, ro, sdkType, sdkVersion, sequence,
            source, spreadStyle, st, sy, systemType, testMode, tm, adCount, du, duration, se,
            src;
    private Double density;
    private Object ua;
    private int adHeight, adWidth, apiLevel, battery, batteryLevel, height, width;

    public void setAdSize(String adSize) { this.adSize = adSize; }
    public String getAdSize() { return adSize; }
    public void setAndid(String andid) { this.andid = andid; }
    public String getAndid() { return andid; }
    public void setAndroidId(String androidId) { this.androidId = androidId; }
    public String getAndroidId() { return androidId; }
    public void setAppId(String appId) { this.appId = appId; }
    public String getAppId() { return appId; }
    public void setAppName(String appName) { this.appName = appName; }
    public String getAppName() { return appName; }
    public void setAppVersion(String appVersion) { this.appVersion = appVersion; }
    public String getAppVersion() { return appVersion; }
    public void setAv(String av) { this.av = av; }
    public String getAv() { return av; }
    public void setBssid(String bssid) { this.bssid = bssid; }
    public void setCid(String cid) { this.cid = cid; }
    public String getCid() { return cid; }
    public void setDeviceBrand(String deviceBrand) { this.deviceBrand = deviceBrand; }
    public String getDeviceBrand() { return deviceBrand; }
    public void setDeviceModel(String deviceModel) { this.deviceModel = deviceModel; }
    public void setImei(String imei) { this.imei = imei; }
    public void setImsi(String imsi) { this.imsi = imsi; }
    public void setIp(String ip) { this.ip = ip; }
    public void setLac(String lac) { this.lac = lac; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLatitude() { return latitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getLongitude() { return longitude; }
    public void setMac(String mac) { this.mac = mac; }
    public String getMac() { return mac; }
    public void setMacAddress(String macAddress) { this.macAddress = macAddress; }
    public void setModel(String model) { this.model = model; }
    public void setNetType(String netType) { this.netType = netType; }
    public String getNetType() { return netType; }
    public void setNetworkType(String networkType) { this.networkType = networkType; }
    public void setOperator(String operator) { this.operator = operator; }
    public void setOsVersion(String osVersion) { this.osVersion = osVersion; }
    public String getOsVersion() { return osVersion; }
    public void setPackageName(String packageName) { this.packageName = packageName; }
    public String getPackageName() { return packageName; }
    public void setRequestToken(String requestToken) { this.requestToken = requestToken; }
    public void setRes(String res) { this.res = res; }
    public void setResolution(String resolution) { this.resolution = resolution; }
    public String getResolution() { return resolution; }
    public void setScreenSize(String screenSize) { this.screenSize = screenSize; }
    public void setSign(String sign) { this.sign = sign; }
    public void setSsid(String ssid) { this.ssid = ssid; }
    public void setTime(String time) { this.time = time; }
    public String getTime() { return time; }
    public void setTimestamp(String timestamp) { this.timestamp = timestamp; }
    public void setToken(String token) { this.token = token; }
    public String getToken() { return token; }
    public void setUserAgent(String userAgent) { this.userAgent = userAgent; }
    public String getUserAgent() { return userAgent; }
    public void setUuid(String uuid) { this.uuid = uuid; }
    public String getUuid() { return uuid; }
    public void setAc(Integer ac) { this.ac = ac; }
    public Integer getAc() { return ac; }
    public void setAdType(Integer adType) { this.adType = adType; }
    public Integer getAdType() { return adType; }
    public void setCarrier(Integer carrier) { this.carrier = carrier; }
    public void setChannelCode(Integer channelCode) { this.channelCode = channelCode; }
    public void setDeviceType(Integer deviceType) { this.deviceType = deviceType; }
    public Integer getDeviceType() { return deviceType; }
    public void setDisplayMode(Integer displayMode) { this.displayMode = displayMode; }
    public void setGd(Integer gd) { this.gd = gd; }
    public Integer getGd() { return gd; }
    public void setHtml5(Integer html5) { this.html5 = html5; }
    public Integer getHtml5() { return html5; }
    public void setOperatorType(Integer operatorType) { this.operatorType = operatorType; }
    public void setOrientation(Integer orientation) { this.orientation = orientation; }
    public Integer getOrientation() { return orientation; }
    public void setOsType(Integer osType) { this.osType = osType; }
    public Integer getOsType() { return osType; }
    public void setPopupMode(Integer popupMode) { this.popupMode = popupMode; }
    public void setRetryCount(Integer retryCount) { this.retryCount = retryCount; }
    public void setRo(Integer ro) { this.ro = ro; }
    public Integer getRo() { return ro; }
    public void setSdkType(Integer sdkType) { this.sdkType = sdkType; }
    public Integer getSdkType() { return sdkType; }
    public void setSdkVersion(Integer sdkVersion) { this.sdkVersion = sdkVersion; }
    public Integer getSdkVersion() { return sdkVersion; }
    public void setSequence(Integer sequence) { this.sequence = sequence; }
    public Integer getSequence() { return sequence; }
    public void setSource(Integer source) { this.source = source; }
    public Integer getSource() { return source; }
    public void setSpreadStyle(Integer spreadStyle) { this.spreadStyle = spreadStyle; }
    public void setSt(Integer st) { this.st = st; }
    public Integer getSt() { return st; }
    public void setSy(Integer sy) { this.sy = sy; }
    public Integer getSy() { return sy; }
    public void setSystemType(Integer systemType) { this.systemType = systemType; }
    public Integer getSystemType() { return systemType; }
    public void setTestMode(Integer testMode) { this.testMode = testMode; }
    public Integer getTestMode() { return testMode; }
    public void setTm(Integer tm) { this.tm = tm; }
    public Integer getTm() { return tm; }
    public void setUa(Object ua) { this.ua = ua; }
    public Object getUa() { return ua; }
    public void setDensity(Double density) { this.density = density; }
    public Double getDensity() { return density; }
    public void setAdHeight(int adHeight) { this.adHeight = adHeight; }
    public void setAdWidth(int adWidth) { this.adWidth = adWidth; }
    public void setApiLevel(int apiLevel) { this.apiLevel = apiLevel; }
    public void setBattery(int battery) { this.battery = battery; }
    public void setBatteryLevel(int batteryLevel) { this.batteryLevel = batteryLevel; }
    public int getBatteryLevel() { return batteryLevel; }
    public void setHeight(int height) { this.height = height; }
    public void setWidth(int width) { this.width = width; }
    public Integer getAdCount() { return adCount; }
    public String getBi() { return bi; }
    public String getBlac() { return blac; }
    public String getBlackList() { return blackList; }
    public String getBundleId() { return bundleId; }
    public String getClientVersion() { return clientVersion; }
    public String getDb() { return db; }
    public String getDeny() { return deny; }
    public String getDenyList() { return denyList; }
    public String getDt() { return dt; }
    public Integer getDu() { return du; }
    public Integer getDuration() { return duration; }
    public String getGender() { return gender; }
    public String getLat() { return lat; }
    public String getLon() { return lon; }
    public String getOv() { return ov; }
    public String getRe() { return re; }
    public Integer getSe() { return se; }
    public Integer getSrc() { return src; }
}

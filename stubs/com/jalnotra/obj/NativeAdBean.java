// Stand-in for the ad SDK's native ad bean (com.jalnotra.obj.NativeAdBean): keeps each value set.
package com.jalnotra.obj;

public class NativeAdBean {
    private String adId, icon, iconUrl, logo, logoUrl, images, imageUrl, title, desc, ctaText, desc2,
            rating, likes, downloads, price, salePrice, phone, address, displayUrl, sponsored;
    private int iconHeight, iconWidth, logoHeight, logoWidth, imageHeight, imageWidth, ver;

    public void setAdId(String adId) { this.adId = adId; }
    public void setIcon(String icon) { this.icon = icon; }
    public void setIconUrl(String iconUrl) { this.iconUrl = iconUrl; }
    public void setIconHeight(int iconHeight) { this.iconHeight = iconHeight; }
    public void setIconWidth(int iconWidth) { this.iconWidth = iconWidth; }
    public void setLogo(String logo) { this.logo = logo; }
    public void setLogoUrl(String logoUrl) { this.logoUrl = logoUrl; }
    public void setLogoHeight(int logoHeight) { this.logoHeight = logoHeight; }
    public void setLogoWidth(int logoWidth) { this.logoWidth = logoWidth; }
    public void setImages(String images) { this.images = images; }
    public void setImageUrl(String imageUrl) { this.imageUrl = imageUrl; }
    public void setImageHeight(int imageHeight) { this.imageHeight = imageHeight; }
    public void setImageWidth(int imageWidth) { this.imageWidth = imageWidth; }
    public void setVer(int ver) { this.ver = ver; }
    public void setTitle(String title) { this.title = title; }
    public void setDesc(String desc) { this.desc = desc; }
    public void setCtaText(String ctaText) { this.ctaText = ctaText; }
    public void setDesc2(String desc2) { this.desc2 = desc2; }
    public void setRating(String rating) { this.rating = rating; }
    public void setLikes(String likes) { this.likes = likes; }
    public void setDownloads(String downloads) { this.downloads = downloads; }
    public void setPrice(String price) { this.price = price; }
    public void setSalePrice(String salePrice) { this.salePrice = salePrice; }
    public void setPhone(String phone) { this.phone = phone; }
    public void setAddress(String address) { this.address = address; }
    public void setDisplayUrl(String displayUrl) { this.displayUrl = displayUrl; }
    public void setSponsored(String sponsored) { this.sponsored = sponsored; }
}

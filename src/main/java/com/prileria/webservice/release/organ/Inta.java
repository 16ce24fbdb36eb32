/*
 * Supplies fixed branding and server settings for one app variant through ReleaseManager, and each
 * method returns a constant without using state or input. The two int methods return generated
 * R.drawable ids, while logo and roundIcon return text that is only written in the form of a
 * resource reference. hasAbout, isRegister and profile all return false for this variant.
 */
package com.prileria.webservice.release.organ;

import com.prileria.webservice.R;
import com.prileria.webservice.release.ProfileConfig;
import com.prileria.webservice.release.ReleaseManager;

public class Inta implements ReleaseManager
{
    @Override
    public int splashLogo() {
        return R.drawable.inta_logo;
    }

    @Override
    public int backgroundSplash() {
        return R.drawable.splash_inta;
    }

    @Override
    public String apiLink() {
        return "http://tenantabk.portal-one.example/";
    }

    @Override
    public String appName() {
        return "IntaWebile";
    }

    @Override
    public String appNotifId() {
        return "35";
    }

    @Override
    public String discLink() {
        return "http://tenanta.portal-one.example/webPage/Discutions/";
    }

    @Override
    public String fileProviderPath() {
        // fileProviderPath, googleJsoan and packageName all return the same string in this class,
        // so changing only one of them makes the three differ.
        return "com.prileria.lms";
    }

    @Override
    public String getAdrress() {
        return "خیابان نمونه - کوچه نمونه - ساختمان شماره ۱";
    }

    @Override
    public String getTell() {
        return "021-00000000( 5 خط )  دورنگار: 00000000-021";
    }

    @Override
    public String googleJsoan() {
        return "com.prileria.lms";
    }

    @Override
    public boolean hasAbout() {
        return false;
    }

    @Override
    public String helpLing() {
        return "http://tenanta.portal-one.example/Files/Downloads/androidHelp";
    }

    @Override
    public boolean isRegister() {
        return false;
    }

    @Override
    public String logo() {
        return "R.id.inta_logo";
    }

    @Override
    public String packageName() {
        return "com.prileria.lms";
    }

    @Override
    public boolean profile() {
        return false;
    }

    @Override
    public String returnBank() {
        // Returns a bare host name with no scheme or trailing slash, unlike the other address
        // methods.
        return "tenanta.portal-one.example";
    }

    @Override
    public String roundIcon() {
        return "@mipmap/ic_launcher_round";
    }

    @Override
    public ProfileConfig setProfileCnfig() {
        // Returns null, so callers cannot rely on getting a ProfileConfig from this variant.
        return null;
    }

    @Override
    public String versoinApp() {
        return "4.0";
    }
}

/*
 * Supplies one variant's constants through ReleaseManager and reuses images from other variants:
 * the splash logo is the drawable Inta uses, and the splash background is the one NimkatOnline
 * uses. Registration and profile are off, while hasAbout is on. The API address uses https, but
 * the discussion and help addresses use http.
 */
package com.prileria.webservice.release.organ;

import com.prileria.webservice.R;
import com.prileria.webservice.release.ProfileConfig;
import com.prileria.webservice.release.ReleaseManager;

public class Tax implements ReleaseManager
{
    @Override
    public int splashLogo() {
        return R.drawable.inta_logo;
    }

    @Override
    public int backgroundSplash() {
        return R.drawable.splash_nimkatonline;
    }

    @Override
    public String apiLink() {
        return "https://tenantabk.portal-three.example/";
    }

    @Override
    public String appName() {
        return "IntaNimkat";
    }

    @Override
    public String appNotifId() {
        // Returns 35, the same id that Inta returns.
        return "35";
    }

    @Override
    public String discLink() {
        return "http://tenanta.portal-three.example/webPage/Discutions/";
    }

    @Override
    public String fileProviderPath() {
        // Returns the same string as googleJsoan and packageName in this class.
        return "com.prileria.intanimkat";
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
        return "com.prileria.intanimkat";
    }

    @Override
    public boolean hasAbout() {
        return true;
    }

    @Override
    public String helpLing() {
        return "http://tenanta.portal-three.example/Files/Downloads/androidHelp";
    }

    @Override
    public boolean isRegister() {
        return false;
    }

    @Override
    public String logo() {
        // Returns the same plain text as Inta's logo, not an R.id int.
        return "R.id.inta_logo";
    }

    @Override
    public String packageName() {
        return "com.prileria.intanimkat";
    }

    @Override
    public boolean profile() {
        return false;
    }

    @Override
    public String returnBank() {
        // Returns the host only, with no scheme or path.
        return "tenanta.portal-three.example";
    }

    @Override
    public String roundIcon() {
        return "@mipmap/ic_launcher_round";
    }

    @Override
    public ProfileConfig setProfileCnfig() {
        // Returns null, like every other variant in this package.
        return null;
    }

    @Override
    public String versoinApp() {
        return "5.8";
    }
}

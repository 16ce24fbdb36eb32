/*
 * Supplies the constant settings of another app variant through ReleaseManager, with registration
 * and profile enabled and hasAbout returning false. The splash images come from R.drawable ids,
 * while logo and roundIcon return plain strings in resource-reference form.
 */
package com.prileria.webservice.release.organ;

import com.prileria.webservice.R;
import com.prileria.webservice.release.ProfileConfig;
import com.prileria.webservice.release.ReleaseManager;

public class Jahad implements ReleaseManager
{
    @Override
    public int splashLogo() {
        return R.drawable.logo;
    }

    @Override
    public int backgroundSplash() {
        return R.drawable.splash_logo3;
    }

    @Override
    public String apiLink() {
        // This address has no trailing slash, so any path added to it must supply its own
        // separator.
        return ("http://crm.lms.org-two.example");
    }

    @Override
    public String appName() {
        return "STOS-LMS";
    }

    @Override
    public String appNotifId() {
        // Returns 38, a value that no other variant in this package uses.
        return "38";
    }

    @Override
    public String discLink() {

        return "http://lms.org-two.example/webPage/Discutions/";
    }

    @Override
    public String fileProviderPath() {
        // Returns the same string that googleJsoan and packageName return in this class.
        return "com.prileria.jahadLms";
    }

    @Override
    public String getAdrress() {
        return   "خیابان نمونه - کوچه نمونه - ساختمان شماره ۱";
    }

    @Override
    public String getTell() {
        return  "021-00000000( 5 خط )  دورنگار: 00000000-021";
    }

    @Override
    public String googleJsoan() {
        return "com.prileria.jahadLms";
    }

    @Override
    public boolean hasAbout() {
        return false;
    }

    @Override
    public String helpLing() {
        return "http://lms.org-two.example/Files/Downloads/androidHelp";
    }

    @Override
    public boolean isRegister() {
        return  true;
    }

    @Override
    public String logo() {
        return "R.id.jahad_logo";
    }

    @Override
    public String packageName() {
        return "com.prileria.jahadLms";
    }

    @Override
    public boolean profile() {
        return true;
    }

    @Override
    public String returnBank() {
        return "lms.org-two.example";
    }

    @Override
    public String roundIcon() {
        return  "@mipmap/ic_launcher_foreground_jahad";
    }

    @Override
    public ProfileConfig setProfileCnfig() {
        // Returns null even though profile() returns true, so code that handles profiles must not
        // assume a ProfileConfig exists.
        return null;
    }

    @Override
    public String versoinApp() {
        return "4.0";
    }
}

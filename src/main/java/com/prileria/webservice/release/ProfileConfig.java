/*
 * Holds one boolean flag for each profile item named by its fields, with an is/set pair for each
 * flag. The class has no constructor, so every flag is false until a setter runs. Each
 * ReleaseManager implementation in the organ package returns null from setProfileCnfig, so code
 * that reads these flags must expect to get no ProfileConfig at all.
 */
package com.prileria.webservice.release;

public class ProfileConfig
{


    /**
     * The fields have package-private access, so classes in com.prileria.webservice.release can
     * read or write them directly and bypass the setters.
     */
    boolean userName;         //دارد - ندارد
    boolean firstName;       // دارد - ندارد
    boolean lastName;        // دارد - ندارد
    boolean email;           // دارد - ندارد
    boolean emailbirthDate;  // دارد - ندارد
    boolean shcertificateNumber;  //دارد - ندارد
    boolean fatherName; //دارد - ندارد
    boolean gender; //دارد - ندارد
    boolean stateBirth;  // دارد - ندارد
    boolean cityBirth;  //دارد - ندارد
    boolean stateLlive; //دارد - ندارد
    boolean cityLlive; //دارد - ندارد
    boolean pstalCode;  //دارد - ندارد
    boolean address; //دارد - ندارد
    boolean changePass;// دارد - ندارد

    /**
     * The getters use the JavaBeans is-prefix for booleans, so bean introspection derives property
     * names from the method names, for example userName from isUserName and setUserName.
     */
    public boolean isUserName() {
        return userName;
    }

    public void setUserName(boolean userName) {
        this.userName = userName;
    }

    public boolean isFirstName() {
        return firstName;
    }

    public void setFirstName(boolean firstName) {
        this.firstName = firstName;
    }

    public boolean isLastName() {
        return lastName;
    }

    public void setLastName(boolean lastName) {
        this.lastName = lastName;
    }

    public boolean isEmail() {
        return email;
    }

    public void setEmail(boolean email) {
        this.email = email;
    }

    /**
     * Each getter and setter name repeats its field's spelling exactly, so renaming a field also
     * means renaming its pair if the bean property name is to keep matching.
     */
    public boolean isEmailbirthDate() {
        return emailbirthDate;
    }

    public void setEmailbirthDate(boolean emailbirthDate) {
        this.emailbirthDate = emailbirthDate;
    }

    public boolean isShcertificateNumber() {
        return shcertificateNumber;
    }

    public void setShcertificateNumber(boolean shcertificateNumber) {
        this.shcertificateNumber = shcertificateNumber;
    }

    public boolean isFatherName() {
        return fatherName;
    }

    public void setFatherName(boolean fatherName) {
        this.fatherName = fatherName;
    }

    public boolean isGender() {
        return gender;
    }

    public void setGender(boolean gender) {
        this.gender = gender;
    }

    public boolean isStateBirth() {
        return stateBirth;
    }

    public void setStateBirth(boolean stateBirth) {
        this.stateBirth = stateBirth;
    }

    public boolean isCityBirth() {
        return cityBirth;
    }

    public void setCityBirth(boolean cityBirth) {
        this.cityBirth = cityBirth;
    }

    public boolean isStateLlive() {
        return stateLlive;
    }

    public void setStateLlive(boolean stateLlive) {
        this.stateLlive = stateLlive;
    }

    public boolean isCityLlive() {
        return cityLlive;
    }

    public void setCityLlive(boolean cityLlive) {
        this.cityLlive = cityLlive;
    }

    public boolean isPstalCode() {
        return pstalCode;
    }

    public void setPstalCode(boolean pstalCode) {
        this.pstalCode = pstalCode;
    }

    public boolean isAddress() {
        return address;
    }

    public void setAddress(boolean address) {
        this.address = address;
    }

    public boolean isChangePass() {
        return changePass;
    }

    public void setChangePass(boolean changePass) {
        this.changePass = changePass;
    }
}

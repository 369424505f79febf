package app.data.user;

import j.r.e.b0.b;

public class UserProfile {

    @b("id")
    public Integer userId;
    @b("name")
    public String userName;
    @b("email")
    public String userEmail;
    @b("role")
    public String userRole;
    @b("start_at")
    public String startAt;
    @b("expired_in")
    public String expiredIn;
    @b("premuim")
    public Integer premium;
    @b("avatar")
    public String userAvatar;
    /**
     * Typed as Object, so callers must check the runtime type before use.
     */
    @b("email_verified_at")
    public Object emailVerifiedAt;
    @b("pack_id")
    public String packId;
    @b("pack_name")
    public String packName;
    @b("created_at")
    public String createdAt;
    @b("updated_at")
    public String updatedAt;
    @b("transaction_id")
    public String transactionId;

}

/*
 * Holds one role's id, name, levels and server as public strings; SyncRoleInfo overwrites all six
 * together.
 */
package garbeTix;

public class GameInfoEntity {
    public String RoleName;
    public String RoleID;
    public String ServerId;
    public String RoleLevel;
    public String RoleCastleLevel;
    public String RoleVipLevel;

    /**
     * Parameter order differs from field order, so callers must pass arguments in this signature's
     * order.
     */
    public void SyncRoleInfo(String roleId, String roleName, String roleLevel, String roleVipLevel, String serverId, String roleCastleLevel) {
        RoleID = roleId;
        RoleName = roleName;
        RoleLevel = roleLevel;
        RoleVipLevel = roleVipLevel;
        ServerId = serverId;
        RoleCastleLevel = roleCastleLevel;
    }
}

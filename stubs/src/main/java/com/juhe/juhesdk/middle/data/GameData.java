// Stand-in for the game SDK's role data, which no registry serves: the fields a role report sends.
package com.juhe.juhesdk.middle.data;

public class GameData {
    private String roleId, roleName, serverId, serverName;
    private int roleLevel, battlePoint, vipLevel;
    private long roleCreateTime;

    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setRoleCreateTime(long roleCreateTime) { this.roleCreateTime = roleCreateTime; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setBattlePoint(int battlePoint) { this.battlePoint = battlePoint; }
    public void setVipLevel(int vipLevel) { this.vipLevel = vipLevel; }

    @Override
    public String toString() {
        return "GameData{roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", roleCreateTime=" + roleCreateTime + ", serverId=" + serverId + ", serverName=" + serverName
                + ", battlePoint=" + battlePoint + ", vipLevel=" + vipLevel + "}";
    }
}

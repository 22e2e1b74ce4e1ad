// Stand-in for the game SDK's order data, which no registry serves: the fields a payment sends.
package com.juhe.juhesdk.middle.data;

public class PayInfo {
    private String cpOrderId, amount, productId, productName, serverId, serverName, roleId, roleName, extraParam;
    private int roleLevel;

    public String getCpOrderId() { return cpOrderId; }
    public void setCpOrderId(String cpOrderId) { this.cpOrderId = cpOrderId; }
    public void setAmount(String amount) { this.amount = amount; }
    public void setProductId(String productId) { this.productId = productId; }
    public void setProductName(String productName) { this.productName = productName; }
    public void setServerId(String serverId) { this.serverId = serverId; }
    public void setServerName(String serverName) { this.serverName = serverName; }
    public void setRoleId(String roleId) { this.roleId = roleId; }
    public void setRoleName(String roleName) { this.roleName = roleName; }
    public void setRoleLevel(int roleLevel) { this.roleLevel = roleLevel; }
    public void setExtraParam(String extraParam) { this.extraParam = extraParam; }

    @Override
    public String toString() {
        return "PayInfo{cpOrderId=" + cpOrderId + ", amount=" + amount + ", productId=" + productId
                + ", productName=" + productName + ", serverId=" + serverId + ", serverName=" + serverName
                + ", roleId=" + roleId + ", roleName=" + roleName + ", roleLevel=" + roleLevel
                + ", extraParam=" + extraParam + "}";
    }
}

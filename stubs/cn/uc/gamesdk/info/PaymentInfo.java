/*
 * Holds one payment's fields, written by setters and read back only through toString.
 */
package cn.uc.gamesdk.info;

/** Stand-in for UC's SDK: one payment's details. */
public class PaymentInfo {
	private String roleId, roleName, grade, customInfo;
	private float amount;

	public void setRoleId(String roleId) { this.roleId = roleId; }
	public void setRoleName(String roleName) { this.roleName = roleName; }
	public void setGrade(String grade) { this.grade = grade; }
	public void setCustomInfo(String customInfo) { this.customInfo = customInfo; }
	public void setAmount(float amount) { this.amount = amount; }

	@Override
	public String toString() {
		return "amount=" + amount + " roleId=" + roleId + " roleName=" + roleName + " grade=" + grade + " customInfo=" + customInfo;
	}
}

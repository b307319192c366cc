package com.briletra.a.result;

import java.util.Arrays;

/**
 * The certification organisations from cert/get_cert_list. The org picker sorts cert_list in
 * place by type and groups it by the type's first character, so it is kept as an array.
 */
public class GetOrgListResult {
	public OrgListItem[] cert_list;

	public OrgListItem[] getCertList() {
		return cert_list;
	}

	/**
	 * One organisation: name is shown in the list, type is the key sent back as "orgType" and
	 * used for the section headers.
	 */
	public static class OrgListItem {
		public String name;
		public String type;

		public String getOrgName() {
			return name;
		}

		public String getTypeName() {
			return type;
		}

		@Override
		public String toString() {
			return type + ":" + name;
		}
	}

	/**
	 * The picker logs the list before and after sorting, so the items are spelled out.
	 */
	@Override
	public String toString() {
		return Arrays.toString(cert_list);
	}
}

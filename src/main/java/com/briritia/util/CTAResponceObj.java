/*
 * Carries one set of question 1 answers for a customer as plain String fields, each with a getter
 * and setter. Every *_flag value is held as text, and the two free-text fields
 * q01_student_succed_other and q01_ares_issues_important_other sit next to the "other" flags
 * declared just before them. There is no constructor and no initializer, so every field is null
 * until set. No method checks a value or links one field to another, so a caller must keep a flag
 * and its free text consistent.
 */
package com.briritia.util;

/**
 * CTA question response pojo class
 */
public class CTAResponceObj {
	
	/**
	 * Like every field in this class, starts as null rather than "", so readers must allow for
	 * null.
	 */
	String q01_key;
	
	/**
	 * Set on its own; nothing here ties it to q01_key or checks that it is present.
	 */
	String q01_ind_cst_key;
	
	//Question 1
	/**
	 * New Educator
	 */
	String q01_new_educator_flag;

	/**
	 * Held as text, not a number, so a caller must parse it before any arithmetic. The setter
	 * stores any string, including an empty or non-numeric one.
	 */
	String q01_years_in_teacher_or_esp;

	String q01_institute_name;
	
	/**
	 * classroom management
	 */
	String q01_classroom_management_flag;
	
	/**
	 * Students achieve success
	 */
	String q01_access_menotor_coaches_flag;

	/**
	 * This flag and the others are independent Strings, so any mix of values, null included, can
	 * be stored at once.
	 */
	String q01_access_professional_dev_support_flag;

	String q01_student_succeed_other_flag;

	/**
	 * Free text kept apart from q01_student_succeed_other_flag, and nothing here requires the flag
	 * to be set when this text is present, or the reverse.
	 */
	String q01_student_succed_other;
	
	/**
	 * Advocacy
	 */
	String q01_teaching_learning_flag;

	String q01_working_learning_conditions_flag;

	/**
	 * A separate field from q01_social_and_economic_justice_flag, so setting one leaves the other
	 * unchanged.
	 */
	String q01_social_Justice_flag;

	String q01_parental_community_engagement_flag;

	String q01_education_policy_flag;

	String q01_are_issues_important_other_flag;

	/**
	 * Pairs by position with q01_are_issues_important_other_flag, but, as with the other free-text
	 * field, the two are stored and read independently.
	 */
	String q01_ares_issues_important_other;
	
	/**
	 * Degrees not debt
	 */
	String q01_degrees_not_debt_flag;
	
	/**
	 * Advocacy
	 */
	String q01_advocacy_flag;
	
	/**
	 * Like every flag here, stored exactly as passed in, with no normalisation of case or spacing.
	 */
	String q01_professional_development_flag;

	String q01_social_and_economic_justice_flag;
	
	public String getQ01_key() {
		return q01_key;
	}

	public void setQ01_key(String q01_key) {
		this.q01_key = q01_key;
	}
	
	public String getQ01_ind_cst_key() {
		return q01_ind_cst_key;
	}

	public void setQ01_ind_cst_key(String q01_ind_cst_key) {
		this.q01_ind_cst_key = q01_ind_cst_key;
	}
	
	public String getQ01_new_educator_flag() {
		return q01_new_educator_flag;
	}

	public void setQ01_new_educator_flag(String q01_new_educator_flag) {
		this.q01_new_educator_flag = q01_new_educator_flag;
	}
	
	public String getQ01_years_in_teacher_or_esp() {
		return q01_years_in_teacher_or_esp;
	}

	/**
	 * Stores the raw text; any conversion to a number is left to the reader of this value.
	 */
	public void setQ01_years_in_teacher_or_esp(String q01_years_in_teacher_or_esp) {
		this.q01_years_in_teacher_or_esp = q01_years_in_teacher_or_esp;
	}
	
	public String getQ01_institute_name() {
		return q01_institute_name;
	}

	public void setQ01_institute_name(String q01_institute_name) {
		this.q01_institute_name = q01_institute_name;
	}
	
	public String getQ01_classroom_management_flag() {
		return q01_classroom_management_flag;
	}

	public void setQ01_classroom_management_flag(String q01_classroom_management_flag) {
		this.q01_classroom_management_flag = q01_classroom_management_flag;
	}
	
	public String getQ01_access_menotor_coaches_flag() {
		return q01_access_menotor_coaches_flag;
	}

	public void setQ01_access_menotor_coaches_flag(String q01_access_menotor_coaches_flag) {
		this.q01_access_menotor_coaches_flag = q01_access_menotor_coaches_flag;
	}
	
	public String getQ01_access_professional_dev_support_flag() {
		return q01_access_professional_dev_support_flag;
	}

	public void setQ01_access_professional_dev_support_flag(String q01_access_professional_dev_support_flag) {
		this.q01_access_professional_dev_support_flag = q01_access_professional_dev_support_flag;
	}
	
	public String getQ01_student_succeed_other_flag() {
		return q01_student_succeed_other_flag;
	}

	public void setQ01_student_succeed_other_flag(String q01_student_succeed_other_flag) {
		this.q01_student_succeed_other_flag = q01_student_succeed_other_flag;
	}
	
	public String getQ01_student_succed_other() {
		return q01_student_succed_other;
	}

	public void setQ01_student_succed_other(String q01_student_succed_other) {
		this.q01_student_succed_other = q01_student_succed_other;
	}
	
	public String getQ01_teaching_learning_flag() {
		return q01_teaching_learning_flag;
	}

	public void setQ01_teaching_learning_flag(String q01_teaching_learning_flag) {
		this.q01_teaching_learning_flag = q01_teaching_learning_flag;
	}
	
	public String getQ01_working_learning_conditions_flag() {
		return q01_working_learning_conditions_flag;
	}

	public void setQ01_working_learning_conditions_flag(String q01_working_learning_conditions_flag) {
		this.q01_working_learning_conditions_flag = q01_working_learning_conditions_flag;
	}

	public String getQ01_social_Justice_flag() {
		return q01_social_Justice_flag;
	}

	public void setQ01_social_Justice_flag(String q01_social_Justice_flag) {
		this.q01_social_Justice_flag = q01_social_Justice_flag;
	}
	
	public String getQ01_parental_community_engagement_flag() {
		return q01_parental_community_engagement_flag;
	}

	public void setQ01_parental_community_engagement_flag(String q01_parental_community_engagement_flag) {
		this.q01_parental_community_engagement_flag = q01_parental_community_engagement_flag;
	}
	
	public String getQ01_education_policy_flag() {
		return q01_education_policy_flag;
	}

	public void setQ01_education_policy_flag(String q01_education_policy_flag) {
		this.q01_education_policy_flag = q01_education_policy_flag;
	}
	
	public String getQ01_are_issues_important_other_flag() {
		return q01_are_issues_important_other_flag;
	}

	public void setQ01_are_issues_important_other_flag(String q01_are_issues_important_other_flag) {
		this.q01_are_issues_important_other_flag = q01_are_issues_important_other_flag;
	}
	
	public String getQ01_ares_issues_important_other() {
		return q01_ares_issues_important_other;
	}

	public void setQ01_ares_issues_important_other(String q01_ares_issues_important_other) {
		this.q01_ares_issues_important_other = q01_ares_issues_important_other;
	}
	
	public String getQ01_degrees_not_debt_flag() {
		return q01_degrees_not_debt_flag;
	}

	public void setQ01_degrees_not_debt_flag(String q01_degrees_not_debt_flag) {
		this.q01_degrees_not_debt_flag = q01_degrees_not_debt_flag;
	}
	
	public String getQ01_advocacy_flag() {
		return q01_advocacy_flag;
	}

	public void setQ01_advocacy_flag(String q01_advocacy_flag) {
		this.q01_advocacy_flag = q01_advocacy_flag;
	}
	
	public String getQ01_professional_development_flag() {
		return q01_professional_development_flag;
	}

	public void setQ01_professional_development_flag(String q01_professional_development_flag) {
		this.q01_professional_development_flag = q01_professional_development_flag;
	}
	
	public String getQ01_social_and_economic_justice_flag() {
		return q01_social_and_economic_justice_flag;
	}

	public void setQ01_social_and_economic_justice_flag(String q01_social_and_economic_justice_flag) {
		this.q01_social_and_economic_justice_flag = q01_social_and_economic_justice_flag;
	}
}

// Stand-in for UMP's PrivacyOptionsRequirementStatus.
package consentapi;

public enum PrivacyOptionsRequirement {
    UNKNOWN, NOT_REQUIRED, REQUIRED
}

/*
 * Checks one-step shipping delivery requests and returns the problems found as messages. The
 * single-argument validate and getMandatoryProperties pass straight to the rule runner, which must
 * be set with setRuleRunner before either is called. The two-argument validate runs its own
 * checks, but only for this product category in the DR_VALIDATION context. Each check is
 * independent and appends a message keyed by a field path to one shared list. The checks read
 * customer, product and option data from the sources given to the constructor.
 */
package cpdt.rule.engine.validation;

import com.google.common.collect.ImmutableSet;

import cpdt.domain.common.ContractId;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.ItemType;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.Message;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.Payment;
import cpdt.domain.common.PaymentMethodId;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.ProductId;
import cpdt.domain.common.SourceApp;
import cpdt.domain.customer.Customer;
import cpdt.domain.customer.CustomerCreditCardSource;
import cpdt.domain.customer.CustomerSource;
import cpdt.domain.customer.CustomerThirdPartyAccountSource;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.dr.DeliverySpecification;
import cpdt.domain.dr.Destination;
import cpdt.domain.dr.HandlingPreferences;
import cpdt.domain.dr.ItemSpecification;
import cpdt.domain.dr.Option;
import cpdt.domain.dr.PhysicalCharacteristics;
import cpdt.domain.dr.PreAuthorizedPayment;
import cpdt.domain.dr.PricingResult;
import cpdt.domain.dr.SettlementDetails;
import cpdt.domain.product.OptionsSource;
import cpdt.domain.product.ProductDetailsSource;
import cpdt.domain.product.ProductSource;
import cpdt.domain.shipping.ShippingConst;
import cpdt.domain.validation.DeliveryRequestValidator;
import cpdt.rule.engine.RuleContext;
import cpdt.rule.engine.ShippingDRRuleEngine;
import cpdt.rule.util.ApplicationMessages;
import cpdt.rule.util.GenericValidationUtil;
import cpdt.rule.util.RuleUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public class OneStepShippingValidationRuleEngineImpl implements DeliveryRequestValidator, ShippingDRRuleEngine {

  /**
   * Source apps whose payment method is limited to LIMITED_SOURCE_APP_PAYMENT_METHODS.
   */
  private static final Set<SourceApp> LIMITED_SOURCE_APPS =
      ImmutableSet.of(SourceApp.ESTO, SourceApp.EOE, SourceApp.ESTLITE);

  /**
   * Payment methods accepted from the limited source apps; STAMP is narrowed further to the
   * DOM_LIB product by a separate check.
   */
  private static final Set<PaymentMethodId> LIMITED_SOURCE_APP_PAYMENT_METHODS =
      ImmutableSet.of(PaymentMethodId.ACCOUNT, PaymentMethodId.STAMP, PaymentMethodId.CREDITCARD,
          PaymentMethodId.THIRDPARTYACCT);

  /**
   * Payment methods accepted when the source app is EXT; STAMP is not among them.
   */
  private static final Set<PaymentMethodId> EXT_PAYMENT_METHODS =
      ImmutableSet.of(PaymentMethodId.ACCOUNT, PaymentMethodId.CREDITCARD,
          PaymentMethodId.THIRDPARTYACCT);

  /**
   * Methods exempt from the V1 risk-category check on the mailed-on-behalf-of customer, so that
   * customer is only looked up for other methods.
   */
  private static final Set<PaymentMethodId> V1_PAYMENT_METHODS =
      ImmutableSet.of(PaymentMethodId.CREDITCARD, PaymentMethodId.THIRDPARTYACCT);

  /**
   * Cash-on-delivery option code, used by the shipping-cost check.
   */
  private static final OptionCode OPTION_CODE_COD = OptionCode.getInstance("COD");

  private final ProductDetailsSource productDetailsSource;
  private final CustomerSource customerSource;
  private final CustomerCreditCardSource creditCardSource;
  private final CustomerThirdPartyAccountSource thirdPartyAccountSource;
  private final OptionsSource optionsSource;
  private final ProductSource productSource;
  /**
   * Not final and set after construction; validate and getMandatoryProperties dereference it, so
   * setRuleRunner must come first.
   */
  private ShippingValidationRuleRunner baseRuleEngine;

  public OneStepShippingValidationRuleEngineImpl(ProductDetailsSource productDetailsSource,
      CustomerSource customerSource, CustomerCreditCardSource creditCardSource,
      CustomerThirdPartyAccountSource thirdPartyAccountSource, OptionsSource optionsSource,
      ProductSource productSource) {

    this.productDetailsSource = productDetailsSource;
    this.customerSource = customerSource;
    this.creditCardSource = creditCardSource;
    this.thirdPartyAccountSource = thirdPartyAccountSource;
    this.optionsSource = optionsSource;
    this.productSource = productSource;
  }

  @Override
  public void setRuleRunner(ShippingValidationRuleRunner ruleRunner) {
    this.baseRuleEngine = ruleRunner;
  }

  @Override
  public boolean validate(DeliveryRequest deliveryRequest) {
    return baseRuleEngine.validate(deliveryRequest);
  }

  @Override
  public Set<String> getMandatoryProperties(DeliveryRequest deliveryRequest) {
    return baseRuleEngine.getMandatoryProperties(deliveryRequest);
  }

  @Override
  public ProductCategory getProductCategory() {
    return ShippingConst.ONE_STEP_SHIPPING_CATEGORY;
  }

  /**
   * Runs every check in turn without stopping early, so one request can collect several messages,
   * including repeats of M1711 on the same payment-method field. Any other category or context
   * gets an empty list.
   */
  @Override
  public List<Message> validate(DeliveryRequest dr, RuleContext ruleContext) {
    // Currently this ruleEngine overrides only RuleContext.DR_VALIDATION
    if (this.getProductCategory().equals(dr.getCategory())
        && ruleContext == RuleContext.DR_VALIDATION) {
      List<Message> msgs = new ArrayList<>();
      SourceApp sourceApp = dr.getSourceApp();
      DeliverySpecification currentDS = dr.getDeliverySpec();
      Destination destination = currentDS.getDestination();
      // Destination and recipient may be null; a null country then switches off the checks that
      // need it. The delivery spec, item specification, settlement details and handling
      // preferences are read without null checks, so the request must carry them.
      MailingAddress recipientAddr = destination == null ? null : destination.getRecipient();
      CountryCode country = recipientAddr == null ? null : recipientAddr.getCountry();
      ProductId product = currentDS.getProductId();
      ItemSpecification itemSpec = currentDS.getItemSpecification();
      ItemType itemType = itemSpec.getItemType();
      PhysicalCharacteristics physChars = itemSpec.getPhysicalCharacteristics();
      SettlementDetails settlementDetails = dr.getSettlementDetails();
      CustomerId mailedByID = settlementDetails.getMailedByCustomer();
      CustomerId moboID = settlementDetails.getMailedOnBehalfOfCustomer();
      CustomerId payerID = settlementDetails.getPaidByCustomer();
      ContractId contract = settlementDetails.getContractId();
      Payment payment = settlementDetails.getPayment();
      // A missing payment leaves the method null, which skips the whole payment-method block
      // below.
      PaymentMethodId methodOfPayment = payment == null ? null : payment.getMethod();
      HandlingPreferences handlingPrefs = dr.getHandlingPreferences();
      // Collected into a set, so a duplicated option code is checked and reported once.
      Set<OptionCode> options = currentDS.getOptions().stream().map(Option::getCode).collect(
          Collectors.toSet());
      DeliverySpecification returnSpec = dr.getReturnSpec();
      // The guard makes sure the recipient chain is non-null before getAllowedOptions reads the
      // country again without checks.
      if (product != null && country != null && contract == null && mailedByID != null) {
        Set<OptionCode> allowedOptionCodes = getAllowedOptions(dr);
        for (OptionCode opt: options) {
          if (!allowedOptionCodes.contains(opt)) {
            // The field key names the offending code, so a disallowed code X is reported under
            // "options_X".
            RuleUtils.addMessage(ApplicationMessages.M1722, "options_" + opt, msgs);
          }
        }
      }
      // Only a null includeShippingCost fails; an explicit false still passes with COD.
      if (contract == null && handlingPrefs.isIncludeShippingCost() == null
          && options.contains(OPTION_CODE_COD)) {
        RuleUtils.addMessage(ApplicationMessages.M9130, "options_COD", msgs);
      }
      // Prepaid items skip the product-availability check for the destination country.
      if (contract == null && country != null && product != null &&
          itemType != ItemType.CPC_PREPAID &&
          GenericValidationUtil.isNotValidProduct(
              productSource, dr.getCategory(), country, null, null, product)) {
        RuleUtils.addMessage(ApplicationMessages.M9103, "deliverySpec.productId", msgs);
      }
      if (methodOfPayment != null) {
        // Example: method ACCOUNT with a mailed-on-behalf-of customer whose risk category is "V1"
        // adds M1711; CREDITCARD would skip the lookup entirely.
        if (moboID != null &&
            !V1_PAYMENT_METHODS.contains(methodOfPayment)) {
          Customer mobo = customerSource.getCustomer(moboID);
          if ("V1".equals(mobo.getRiskCategory())) {
            RuleUtils.addMessage(ApplicationMessages.M1711, "settlementDetails.payment.method", msgs);
          }
        }
        // Example: an EOE request paying by a method outside the limited set adds M1711 here.
        if (LIMITED_SOURCE_APPS.contains(sourceApp) &&
            !LIMITED_SOURCE_APP_PAYMENT_METHODS.contains(methodOfPayment)) {
          RuleUtils.addMessage(ApplicationMessages.M1711, "settlementDetails.payment.method", msgs);
        }
        // Example: ESTO paying by STAMP passes the previous check but adds M1711 here unless the
        // product is DOM_LIB.
        if (product != null && LIMITED_SOURCE_APPS.contains(sourceApp) &&
            PaymentMethodId.STAMP.equals(methodOfPayment) &&
            !ShippingConst.DOM_LIB.equals(product)) {
          RuleUtils.addMessage(ApplicationMessages.M1711, "settlementDetails.payment.method", msgs);
        }
        // EXT requests may not pay by STAMP or by any other method outside EXT_PAYMENT_METHODS.
        if (sourceApp == SourceApp.EXT && !EXT_PAYMENT_METHODS.contains(methodOfPayment)) {
          RuleUtils.addMessage(ApplicationMessages.M1711, "settlementDetails.payment.method", msgs);
        }

      }
      // Applies only when all three customer IDs are present on a non-contract EXT request.
      if (sourceApp == SourceApp.EXT && contract == null && payerID != null
          && mailedByID != null && moboID != null) {
        // All three must be the same customer; a payer that differs from either the mailer or the
        // on-behalf-of customer adds M9129.
        if (!payerID.equals(mailedByID) || !payerID.equals(moboID)) {
          RuleUtils.addMessage(ApplicationMessages.M9129, "settlementDetails.paidByCustomer", msgs);
        }
      }
      // Applies to non-document, non-prepaid items without a contract.
      if (contract == null && mailedByID != null &&
          itemType != ItemType.CPC_PREPAID && !physChars.isDocument()) {
        // Any one missing dimension triggers the fallback, although the message is always reported
        // against the length field.
        if (physChars.getLength() == null || physChars.getWidth() == null ||
            physChars.getHeight() == null) {
          Customer mailedBy = customerSource.getCustomer(mailedByID);
          // Missing dimensions are tolerated only when the mailer has a default credit card or a
          // default third-party account.
          if (creditCardSource.getDefaultCreditCard(mailedBy) == null &&
              thirdPartyAccountSource.getDefaultThirdPartyAccount(mailedBy) == null) {
            RuleUtils.addMessage(ApplicationMessages.M9162,
                "deliverySpec.itemSpecification.physicalCharacteristics.length", msgs);
          }
        }
      }
      PricingResult pricingResult = dr.getPricingResult();
      PreAuthorizedPayment preAuthPay = dr.getPreAuthorizedPayment();
      // Compared with compareTo, and any difference adds M7311 with the due amount as its message
      // parameter.
      if (sourceApp == SourceApp.EXT && pricingResult != null && preAuthPay != null &&
          pricingResult.getDueAmount().compareTo(preAuthPay.getChargeAmount()) != 0) {
        RuleUtils.addMessage(ApplicationMessages.M7311, "preAuthorizedPayment.chargeAmount", msgs,
            pricingResult.getDueAmount().toString());
      }
      // EXT requests may not ask for continuous inbound freight.
      if (sourceApp == SourceApp.EXT && dr.isContinuousInboundFreight()) {
        RuleUtils.addMessage(ApplicationMessages.M7285, "continuousInboundFreight", msgs);
      }
      // A request with a return spec and a small-business payer needs that payer to have a credit
      // card alias.
      if (returnSpec != null && payerID != null && customerSource.isSMBCustomer(payerID) &&
          customerSource.getCreditCardAlias(payerID).isEmpty()) {
        RuleUtils.addMessage(ApplicationMessages.M9207, "settlementDetails.paidByCustomer", msgs);
      }
      return msgs;
    } else {
      return Collections.emptyList();
    }
  }

  /**
   * Reads the country through the destination chain without null checks; the guard at the call
   * site makes that chain non-null.
   */
  private Set<OptionCode> getAllowedOptions(DeliveryRequest dr) {
    DeliverySpecification ds = dr.getDeliverySpec();
    SettlementDetails settlementDetails = dr.getSettlementDetails();
    CustomerId mailedBy = settlementDetails.getMailedByCustomer();
    ProductId product = ds.getProductId();
    CountryCode country = ds.getDestination().getRecipient().getCountry();

    return GenericValidationUtil
        .getAllowedOptionCodes(productDetailsSource, optionsSource, product, country, null,
            mailedBy, ShippingConst.ONE_STEP_SHIPPING_CATEGORY);
  }
}

/*
 * Runs the one-step shipping initializer and validation engine against in-memory maps and lambdas,
 * and prints what they produce for one request. main builds customers (MOBO carries risk category
 * V1), a relationship holding CONTRACT, a container, and product and option tables. It then
 * registers the initializer, applies preferences() to request(USA), prints the filled fields and
 * finally the validation results. preferences() and request() build new objects on every call, so
 * each test can change its own copy.
 */
package cpdt.example;

import cpdt.domain.common.Container;
import cpdt.domain.common.ContainerId;
import cpdt.domain.common.ContractId;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.Message;
import cpdt.domain.common.OptionCode;
import cpdt.domain.common.OutletId;
import cpdt.domain.common.PaymentMethodId;
import cpdt.domain.common.ProductId;
import cpdt.domain.customer.Customer;
import cpdt.domain.customer.CustomerMOBORelationship;
import cpdt.domain.customer.CustomerSource;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.dr.DeliverySpecification;
import cpdt.domain.dr.Destination;
import cpdt.domain.dr.HandlingPreferences;
import cpdt.domain.dr.ItemSpecification;
import cpdt.domain.dr.Notification;
import cpdt.domain.dr.Option;
import cpdt.domain.dr.PhysicalCharacteristics;
import cpdt.domain.dr.SettlementDetails;
import cpdt.domain.preference.PreferenceSet;
import cpdt.domain.shipping.ShippingConst;
import cpdt.domain.shipping.preference.ShippingPreference;
import cpdt.entityinitialization.dr.DeliveryRequestInitializerRegistry;
import cpdt.entityinitialization.dr.impl.OneStepShippingDeliveryRequestInitializer;
import cpdt.rule.engine.RuleContext;
import cpdt.rule.engine.validation.OneStepShippingValidationRuleEngineImpl;
import cpdt.rule.engine.validation.ShippingValidationRuleRunner;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/** Runs the library as its caller would, with in-memory sources; its request and preferences serve the tests too. */
public class OneStepShippingExample {

	/**
	 * MAILED_BY is the mailing customer and MOBO the one mailed on behalf of; request() puts both
	 * in the settlement details, and the relationship and option tables are keyed by them.
	 */
	public static final CustomerId MAILED_BY = new CustomerId("1001");
	public static final CustomerId MOBO = new CustomerId("2002");
	public static final ContractId CONTRACT = new ContractId("0040000001");
	public static final ProductId USA_PRODUCT = new ProductId("USA.EP");
	public static final ContainerId BOX = new ContainerId("BOX-1");
	public static final OptionCode SIGNATURE = OptionCode.getInstance("SO");
	public static final OptionCode COD = OptionCode.getInstance("COD");

	public static void main(String[] args) {
		Customer mailer = new Customer();
		mailer.getPayerCustomerIds().add(MAILED_BY);
		Customer mobo = new Customer();
		mobo.getPayerCustomerIds().add(MOBO);
		mobo.setRiskCategory("V1");
		// Map.of maps are immutable and reject a null key even on get, so the anonymous source
		// below throws NullPointerException, rather than returning null, if asked about a null id.
		Map<CustomerId, Customer> customers = Map.of(MAILED_BY, mailer, MOBO, mobo);
		CustomerMOBORelationship relationship = new CustomerMOBORelationship();
		relationship.getContracts(ShippingConst.CATEGORY).add(CONTRACT);
		// The key is the ordered pair of mailer then MOBO. List.of compares element by element, so
		// the fresh list built on each lookup finds it, while the reversed order returns null.
		Map<List<CustomerId>, CustomerMOBORelationship> relationships = Map.of(List.of(MAILED_BY, MOBO), relationship);
		// The same numbers the initializer test serves for BOX (there with unit "i"), where 10, 8,
		// 4 and 2 come out as 25.4, 20.3 and 10.2 cm and 907.18 g.
		Map<ContainerId, Container> containers = Map.of(BOX, new Container("I", new BigDecimal("10"),
				new BigDecimal("8"), new BigDecimal("4"), new BigDecimal("2")));
		Map<CountryCode, Set<ProductId>> products = Map.of(CountryCode.USA, Set.of(USA_PRODUCT));
		// USA_PRODUCT offers SIGNATURE and COD, while the customer options give only MAILED_BY
		// anything, and only SIGNATURE; the engine test shows this pairing reporting COD.
		Map<ProductId, Set<OptionCode>> productOptions = Map.of(USA_PRODUCT, Set.of(SIGNATURE, COD));
		Map<CustomerId, Set<OptionCode>> customerOptions = Map.of(MAILED_BY, Set.of(SIGNATURE));

		CustomerSource customerSource = new CustomerSource() {
			public Customer getCustomer(CustomerId id) {
				return customers.get(id);
			}

			public CustomerMOBORelationship getMOBORelationship(CustomerId mailedBy, CustomerId moboId) {
				return relationships.get(List.of(mailedBy, moboId));
			}

			public boolean isSMBCustomer(CustomerId id) {
				return false;
			}

			public String getCreditCardAlias(CustomerId id) {
				return "";
			}
		};

		OneStepShippingDeliveryRequestInitializer initializer = new OneStepShippingDeliveryRequestInitializer();
		initializer.setCustomerSource(customerSource);
		initializer.setContainerSource(containers::get);
		DeliveryRequestInitializerRegistry registry = new DeliveryRequestInitializerRegistry();
		// Setting the registry makes the initializer register itself under the one-step category,
		// as the initializer test checks. This must therefore precede the lookup below, which
		// would otherwise return null and throw.
		initializer.setInitializerRegistry(registry);

		DeliveryRequest dr = request(CountryCode.USA);
		registry.getInitializer(dr.getCategory()).applyPreferences(dr, preferences());

		DeliverySpecification spec = dr.getDeliverySpec();
		PhysicalCharacteristics size = spec.getItemSpecification().getPhysicalCharacteristics();
		HandlingPreferences handling = dr.getHandlingPreferences();
		SettlementDetails settlement = dr.getSettlementDetails();
		System.out.println("sender: " + spec.getSender().getName());
		System.out.println("payer: " + settlement.getPaidByCustomer() + ", payment method: " + settlement.getPayment().getMethod()
				+ ", contract: " + settlement.getContractId());
		System.out.println("product: " + spec.getProductId() + ", options: " + spec.getOptions().stream().map(Option::getCode).collect(Collectors.toList()));
		System.out.println("length, width, height (cm): " + size.getLength() + ", " + size.getWidth() + ", " + size.getHeight());
		System.out.println("weight (g): " + size.getWeight());
		System.out.println("label: insured value " + handling.isInsuredValueIncluded() + ", postage rate "
				+ handling.isPostageRateIncluded() + ", packaging instructions " + handling.isPackagingInstructionsIncluded());

		// Arguments in order: product options by product, the customer source, a credit-card
		// source answering null for every customer (a mock in the engine test), another lookup
		// answering null, customer options by customer, and products by country only, ignoring
		// category, contract and customer.
		OneStepShippingValidationRuleEngineImpl engine = new OneStepShippingValidationRuleEngineImpl(
				(product, country, contract) -> productOptions.getOrDefault(product, Set.of()), customerSource,
				customer -> null, customer -> null,
				(category, customer) -> customerOptions.getOrDefault(customer, Set.of()),
				(category, country, contract, customer) -> products.getOrDefault(country, Set.of()));
		// The runner calls back into this engine in the DR_VALIDATION context. So the one-argument
		// validate below is true only when no messages arise, and the mandatory properties are the
		// properties those messages name.
		engine.setRuleRunner(new ShippingValidationRuleRunner() {
			public boolean validate(DeliveryRequest request) {
				return engine.validate(request, RuleContext.DR_VALIDATION).isEmpty();
			}

			public Set<String> getMandatoryProperties(DeliveryRequest request) {
				return engine.validate(request, RuleContext.DR_VALIDATION).stream().map(Message::getProperty)
						.collect(Collectors.toSet());
			}
		});
		for (Message message : engine.validate(dr, RuleContext.DR_VALIDATION)) {
			System.out.println("message: " + message.getCode() + " " + message.getProperty());
		}
		System.out.println("valid: " + engine.validate(dr));
		System.out.println("mandatory properties: " + engine.getMandatoryProperties(dr));
	}

	/** The customer's shipping preferences. */
	public static PreferenceSet preferences() {
		PreferenceSet preferences = new PreferenceSet();
		ShippingPreference prefs = new ShippingPreference();
		// The key must be PREFERENCE_CATEGORY, since the initializer test reads this entry back
		// with it and casts it to ShippingPreference.
		preferences.setPreference(ShippingConst.PREFERENCE_CATEGORY, prefs);
		preferences.getGeneralMoboPreference().getCustomerAddress().getCustomerContactInfo().getMailingAddress().setName("Maple Crafts");
		prefs.getBillingInfo().setPaidByCustomerNumber(MOBO);
		prefs.getBillingInfo().setMethodOfPayment(PaymentMethodId.ACCOUNT);
		// Kept on the request only because the relationship holds CONTRACT for this mailer and
		// MOBO pair.
		prefs.getBillingInfo().setContractNumber(CONTRACT);
		prefs.getBillingInfo().setOutlet(new OutletId("OUTLET-7"));
		// Used for USA destinations; the tests show that domestic and international product ids,
		// unset here, apply to Canada and to other countries.
		prefs.getServicesAndOptions().setUsaProductId(USA_PRODUCT);
		prefs.getServicesAndOptions().setUsaOptions(Set.of(new Option(SIGNATURE), new Option(COD)));
		prefs.getCustomsValues().setCurrency("USD");
		Notification updates = new Notification();
		updates.getClientNotifEmail().setEmail("client@example.com");
		updates.getClientNotifEmail().setOnDelivery(true);
		prefs.setRequestDelUpdates(updates);
		prefs.getParcelInfo().setContainerId(BOX);
		// Insured value and packaging instructions print; the postage-rate flag stays false until
		// a test sets it.
		prefs.getShippingLabel().setPrintInsuredValueOnlabel(true);
		prefs.getShippingLabel().setPrintPackagingInstructionsOnlabel(true);
		return preferences;
	}

	/** A one-step request from MAILED_BY on behalf of MOBO to the country. */
	public static DeliveryRequest request(CountryCode country) {
		DeliveryRequest dr = new DeliveryRequest();
		// Any other category makes applyPreferences throw IllegalArgumentException, per the
		// initializer test.
		dr.setCategory(ShippingConst.ONE_STEP_SHIPPING_CATEGORY);
		dr.getSettlementDetails().setMailedByCustomer(MAILED_BY);
		// A null MOBO also makes applyPreferences throw IllegalArgumentException.
		dr.getSettlementDetails().setMailedOnBehalfOfCustomer(MOBO);
		MailingAddress recipient = new MailingAddress();
		// May be null; the initializer then sets the destination country to Canada and applies the
		// domestic product.
		recipient.setCountry(country);
		dr.getDeliverySpec().setDestination(new Destination(recipient));
		dr.getDeliverySpec().setItemSpecification(new ItemSpecification());
		return dr;
	}
}

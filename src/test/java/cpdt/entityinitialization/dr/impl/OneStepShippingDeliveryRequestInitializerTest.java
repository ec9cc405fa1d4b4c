/*
 * Tests the one-step initializer with mocked customer and container sources, starting each test
 * from the example's preferences and a USA request. JUnit builds a new instance per test, so every
 * field is fresh. setUp makes every customer lookup return one payer, gives the mailer and MOBO
 * relationship CONTRACT, and serves BOX as a 10, 8, 4, 2 container in unit "i". Tests change
 * defaults through prefs and read the request through the views captured at construction.
 */
package cpdt.entityinitialization.dr.impl;

import static cpdt.example.OneStepShippingExample.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import cpdt.domain.common.*;
import cpdt.domain.customer.*;
import cpdt.domain.dr.*;
import cpdt.domain.preference.AddressIdentifier;
import cpdt.domain.preference.PreferenceSet;
import cpdt.domain.shipping.ShippingConst;
import cpdt.domain.shipping.preference.ShippingPreference;
import cpdt.entityinitialization.dr.DeliveryRequestInitializerRegistry;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OneStepShippingDeliveryRequestInitializerTest {

	private final CustomerSource customers = mock(CustomerSource.class);
	private final ContainerSource containers = mock(ContainerSource.class);
	private final Customer payer = new Customer();
	private final CustomerMOBORelationship relationship = new CustomerMOBORelationship();
	private final OneStepShippingDeliveryRequestInitializer initializer = new OneStepShippingDeliveryRequestInitializer();
	private final PreferenceSet preferences = preferences();
	/**
	 * The cast holds because preferences() stores a ShippingPreference under this key; tests
	 * change defaults through it and expect apply to see them.
	 */
	private final ShippingPreference prefs = (ShippingPreference) preferences.getPreference(ShippingConst.PREFERENCE_CATEGORY);
	private final DeliveryRequest dr = request(CountryCode.USA);
	private final SettlementDetails settlement = dr.getSettlementDetails();
	private final DeliverySpecification spec = dr.getDeliverySpec();
	private final PhysicalCharacteristics size = spec.getItemSpecification().getPhysicalCharacteristics();

	@BeforeEach
	void setUp() {
		// any() covers MOBO and MAILED_BY alike, so payer's risk category decides the payment
		// method unless a test stubs MOBO separately, as the payer test does.
		when(customers.getCustomer(any())).thenReturn(payer);
		when(customers.getMOBORelationship(MAILED_BY, MOBO)).thenReturn(relationship);
		relationship.getContracts(ShippingConst.CATEGORY).add(CONTRACT);
		when(containers.getContainer(BOX)).thenReturn(new Container("i", bd("10"), bd("8"), bd("4"), bd("2")));
		initializer.setCustomerSource(customers);
		initializer.setContainerSource(containers);
	}

	private static BigDecimal bd(String value) {
		return new BigDecimal(value);
	}

	private void apply() {
		initializer.applyPreferences(dr, preferences);
	}

	private List<BigDecimal> sizeAndWeight() {
		return List.of(size.getLength(), size.getWidth(), size.getHeight(), size.getWeight());
	}

	@Test
	void applyPreferencesFillsTheRequest() {
		prefs.getParcelInfo().setOversized(true);
		apply();
		assertEquals("Maple Crafts", spec.getSender().getName());
		assertEquals(MOBO, settlement.getPaidByCustomer());
		assertEquals(PaymentMethodId.ACCOUNT, settlement.getPayment().getMethod());
		assertEquals(CONTRACT, settlement.getContractId());
		assertEquals(USA_PRODUCT, spec.getProductId());
		assertEquals(Set.of(SIGNATURE, COD), spec.getOptions().stream().map(Option::getCode).collect(Collectors.toSet()));
		assertEquals("USD", spec.getItemSpecification().getCustomsSummary().getCurrency());
		assertEquals("client@example.com", spec.getNotification().getClientNotifEmail().getEmail());
		// At 2.54 per inch, 10 gives 25.4, 8 gives 20.32, rounded to 20.3, and 4 gives 10.16,
		// rounded to 10.2. At 453.59237 per pound, 2 gives 907.18474, rounded to 907.18.
		// BigDecimal.equals compares scale, so these literals also fix the decimals.
		assertEquals(List.of(bd("25.4"), bd("20.3"), bd("10.2"), bd("907.18")), sizeAndWeight());
		assertTrue(size.isOversized());
		assertEquals(new OutletId("OUTLET-7"), dr.getInductionSpec().getOutletId());
	}

	@Test
	void labelFlagsFollowThePreferencesButCanadaPrintsNoValueOrRate() {
		prefs.getShippingLabel().setPrintPostageRateOnlabel(true);
		initializer.applyOutputPreferences(dr, preferences);
		HandlingPreferences handling = dr.getHandlingPreferences();
		// Label instruction comes out true although the preferences set no such flag; the other
		// three follow the preferences, with postage rate set just above.
		assertTrue(handling.isInsuredValueIncluded() && handling.isPostageRateIncluded());
		assertTrue(handling.isLabelInstructionIncluded() && handling.isPackagingInstructionsIncluded());
		DeliveryRequest toCanada = request(CountryCode.CANADA);
		initializer.applyOutputPreferences(toCanada, preferences);
		handling = toCanada.getHandlingPreferences();
		// A Canadian destination prints neither insured value nor postage rate, though both
		// preference flags are true.
		assertFalse(handling.isInsuredValueIncluded() || handling.isPostageRateIncluded());
	}

	@Test
	void registersItselfForOneStepShipping() {
		DeliveryRequestInitializerRegistry registry = new DeliveryRequestInitializerRegistry();
		initializer.setInitializerRegistry(registry);
		assertSame(initializer, registry.getInitializer(ShippingConst.ONE_STEP_SHIPPING_CATEGORY));
	}

	@Test
	void wrongCategoryOrMissingMoboThrowsAndLeavesTheRequest() {
		dr.setCategory(ShippingConst.CATEGORY);
		assertThrows(IllegalArgumentException.class, this::apply);
		dr.setCategory(ShippingConst.ONE_STEP_SHIPPING_CATEGORY);
		settlement.setMailedOnBehalfOfCustomer(null);
		assertThrows(IllegalArgumentException.class, this::apply);
		// Nothing was written before the failure: the payer and product that apply would fill stay
		// null.
		assertNull(settlement.getPaidByCustomer());
		assertNull(spec.getProductId());
	}

	@Test
	void payerComesFromTheMoboCustomerAndAV1PayerPaysByCardKeepingTheMeterInfo() {
		Customer mobo = new Customer();
		mobo.getPayerCustomerIds().add(MAILED_BY);
		// This specific stub takes precedence over the any() stub for MOBO only; MAILED_BY still
		// returns payer, whose V1 risk category then forces a card.
		when(customers.getCustomer(MOBO)).thenReturn(mobo);
		payer.setRiskCategory("V1");
		// With no explicit payer, the payer is taken from the MOBO customer's payer ids, here
		// MAILED_BY.
		prefs.getBillingInfo().setPaidByCustomerNumber(null);
		settlement.setPayment(new Payment(PaymentMethodId.STAMP));
		settlement.getPayment().setMeterInfo("METER");
		apply();
		assertEquals(MAILED_BY, settlement.getPaidByCustomer());
		assertEquals(PaymentMethodId.CREDITCARD, settlement.getPayment().getMethod());
		// Only the method changes: the existing payment's meter info survives the switch from
		// STAMP to CREDITCARD.
		assertEquals("METER", settlement.getPayment().getMeterInfo());
	}

	@Test
	void contractIsKeptOnlyWhenHeldAndNotSuspended() {
		ContractId suspended = new ContractId("0000000000");
		relationship.getContracts(ShippingConst.CATEGORY).add(suspended);
		for (ContractId contract : List.of(suspended, new ContractId("0040000009"))) {
			prefs.getBillingInfo().setContractNumber(contract);
			apply();
			// The first id is held by the relationship yet still dropped, and the second is not
			// held at all; both leave no contract on the request.
			assertNull(settlement.getContractId());
		}
	}

	@Test
	void productFollowsTheDestinationNoCountryMeansCanadaAndNoDefaultKeepsTheProduct() {
		ProductId domestic = new ProductId("DOM.RP");
		prefs.getServicesAndOptions().setDomesticProductId(domestic);
		DeliveryRequest noCountry = request(null);
		initializer.applyPreferences(noCountry, preferences);
		// A null country becomes Canada and takes the domestic product.
		assertEquals(CountryCode.CANADA, noCountry.getDeliverySpec().getDestination().getRecipient().getCountry());
		assertEquals(domestic, noCountry.getDeliverySpec().getProductId());
		spec.getDestination().getRecipient().setCountry(CountryCode.getInstance("FR"));
		prefs.getServicesAndOptions().setInternationalProductId(new ProductId("INT.XP"));
		apply();
		// A French destination takes the international product.
		assertEquals(new ProductId("INT.XP"), spec.getProductId());
		prefs.getServicesAndOptions().setInternationalProductId(null);
		spec.setProductId(ShippingConst.DOM_LIB);
		apply();
		// With no international default, the product already on the request stays.
		assertEquals(ShippingConst.DOM_LIB, spec.getProductId());
	}

	@Test
	void prepaidItemsGetNoProductOrParcelDefaultsAndBlankCustomsWriteNoSummary() {
		spec.getItemSpecification().setItemType(ItemType.CPC_PREPAID);
		prefs.getCustomsValues().setCurrency(" ");
		prefs.getParcelInfo().setOversized(true);
		apply();
		assertNull(spec.getProductId());
		assertFalse(size.isOversized());
		verifyNoInteractions(containers);
		// A prepaid item gets no product or oversized flag, the container source is never asked,
		// and a whitespace-only currency writes no customs summary.
		assertNull(spec.getItemSpecification().getCustomsSummary());
	}

	@Test
	void notificationEmailsFallBackToTheOldOnesButFlagsComeFromThePreferences() {
		Notification old = new Notification();
		old.getMoboNotifEmail().setEmail("mobo@example.com");
		old.getClientNotifEmail().setOnShipment(true);
		spec.setNotification(old);
		apply();
		NotificationEmail client = spec.getNotification().getClientNotifEmail();
		assertEquals("mobo@example.com", spec.getNotification().getMoboNotifEmail().getEmail());
		assertTrue(client.isOnDelivery());
		// The mobo email survives from the old notification because the preferences give none. The
		// client flags are replaced: onDelivery comes from the preferences, and onShipment ends
		// false.
		assertFalse(client.isOnShipment());
	}

	@Test
	void otherUnitsKeepTheDimensionsAndAFailedContainerLeavesThem() {
		when(containers.getContainer(BOX)).thenReturn(new Container("C", bd("30"), bd("20"), bd("10"), bd("1.5")));
		apply();
		// With unit "C" the dimensions stay as given; the weight of 1.5 times 1000 is 1500.0, set
		// to scale 2 as 1500.00.
		assertEquals(List.of(bd("30"), bd("20"), bd("10"), bd("1500.00")), sizeAndWeight());
		// From here every lookup of BOX throws; apply must absorb that and leave the length set
		// below at 5.
		when(containers.getContainer(BOX)).thenThrow(new IllegalStateException());
		size.setLength(bd("5"));
		apply();
		assertEquals(bd("5"), size.getLength());
	}

	@Test
	void siteAddressIsTheSenderOnlyWhenUsableAsAFromAddress() {
		prefs.getShippingLabel().setAddressIdentifier(AddressIdentifier.Site);
		MailingAddress site = preferences.getGeneralPreference().getSiteAddress().getSiteContactInfo().getMailingAddress();
		site.setName("Site");
		site.setAddressLine1("1 Main St");
		site.setCity("Ottawa");
		site.setProvince("ON");
		apply();
		// The site address has no postal code, so no sender is set, and the MOBO name from the
		// preferences is not used instead.
		assertNull(spec.getSender());
		site.setPostalCode("K1A 0B1");
		apply();
		assertEquals("Site", spec.getSender().getName());
	}
}

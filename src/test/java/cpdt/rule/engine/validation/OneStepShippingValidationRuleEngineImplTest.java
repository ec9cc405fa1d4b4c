/*
 * Checks the one-step validation engine's messages, compared in order as code-and-property
 * strings. The engine gets fixed lambdas: every product offers SIGNATURE and COD, only MAILED_BY
 * has customer options, and USA_PRODUCT and DOM_LIB are offered everywhere. setUp builds a USA
 * request that yields no messages (USA_PRODUCT, SIGNATURE, MOBO paying by ACCOUNT, document item),
 * so each test breaks rules from a clean start.
 */
package cpdt.rule.engine.validation;

import static cpdt.example.OneStepShippingExample.*;
import static org.junit.jupiter.api.Assertions.*;
import static org.mockito.Mockito.*;

import cpdt.domain.common.*;
import cpdt.domain.customer.*;
import cpdt.domain.dr.*;
import cpdt.domain.shipping.ShippingConst;
import cpdt.rule.engine.RuleContext;

import java.math.BigDecimal;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OneStepShippingValidationRuleEngineImplTest {

	private static final String PAYMENT_METHOD = "M1711 settlementDetails.payment.method";

	private final CustomerSource customers = mock(CustomerSource.class);
	private final CustomerCreditCardSource cards = mock(CustomerCreditCardSource.class);
	private final Customer mobo = new Customer();
	private final OneStepShippingValidationRuleEngineImpl engine = new OneStepShippingValidationRuleEngineImpl(
			(product, country, contract) -> Set.of(SIGNATURE, COD), customers, cards, customer -> null,
			(category, customer) -> MAILED_BY.equals(customer) ? Set.of(SIGNATURE) : Set.of(),
			(category, country, contract, customer) -> Set.of(USA_PRODUCT, ShippingConst.DOM_LIB));
	private final DeliveryRequest dr = request(CountryCode.USA);
	private final SettlementDetails settlement = dr.getSettlementDetails();
	private final PhysicalCharacteristics size = dr.getDeliverySpec().getItemSpecification().getPhysicalCharacteristics();

	@BeforeEach
	void setUp() {
		// Any customer is a blank Customer except MOBO, whose risk category the tests change; the
		// later, specific stub wins for MOBO.
		when(customers.getCustomer(any())).thenReturn(new Customer());
		when(customers.getCustomer(MOBO)).thenReturn(mobo);
		dr.getDeliverySpec().setProductId(USA_PRODUCT);
		dr.getDeliverySpec().getOptions().add(new Option(SIGNATURE));
		settlement.setPaidByCustomer(MOBO);
		settlement.setPayment(new Payment(PaymentMethodId.ACCOUNT));
		// A document item is spared the dimension rule tested below.
		size.setDocument(true);
	}

	private void assertMessages(String... expected) {
		assertEquals(List.of(expected), engine.validate(dr, RuleContext.DR_VALIDATION).stream()
				.map(m -> m.getCode() + " " + m.getProperty()).collect(Collectors.toList()));
	}

	private void pay(SourceApp app, PaymentMethodId method) {
		dr.setSourceApp(app);
		settlement.setPayment(new Payment(method));
	}

	@Test
	void reportsTheBrokenRulesOfAOneStepRequestButNoneWithAContractOrAnotherCategory() {
		assertMessages();
		dr.getDeliverySpec().getOptions().add(new Option(COD));
		dr.getDeliverySpec().setProductId(new ProductId("INT.XP"));
		// COD lies outside the intersection of product and customer options, so it draws two
		// messages, and INT.XP is not offered.
		assertMessages("M1722 options_COD", "M9130 options_COD", "M9103 deliverySpec.productId");
		dr.getHandlingPreferences().setIncludeShippingCost(false);
		dr.getDeliverySpec().getItemSpecification().setItemType(ItemType.CPC_PREPAID);
		// With a prepaid item and shipping cost excluded, only M1722 on COD remains.
		assertMessages("M1722 options_COD");
		settlement.setContractId(CONTRACT);
		dr.getHandlingPreferences().setIncludeShippingCost(null);
		// A contract with the shipping-cost flag unset suppresses every message, COD and INT.XP
		// included.
		assertMessages();
		settlement.setContractId(null);
		dr.setCategory(ShippingConst.CATEGORY);
		// Without a contract but outside the one-step category, the same request also yields
		// nothing.
		assertMessages();
	}

	@Test
	void oneArgumentCallsAnswerFromTheRuleRunner() {
		ShippingValidationRuleRunner runner = mock(ShippingValidationRuleRunner.class);
		when(runner.validate(dr)).thenReturn(true);
		when(runner.getMandatoryProperties(dr)).thenReturn(Set.of("deliverySpec.productId"));
		engine.setRuleRunner(runner);
		assertTrue(engine.validate(dr));
		assertEquals(Set.of("deliverySpec.productId"), engine.getMandatoryProperties(dr));
	}

	@Test
	void paymentMethodRules() {
		// A V1 MOBO may not pay by ACCOUNT, while a card with no source app passes.
		mobo.setRiskCategory("V1");
		assertMessages(PAYMENT_METHOD);
		pay(null, PaymentMethodId.CREDITCARD);
		assertMessages();
		mobo.setRiskCategory(null);
		// With no risk category, an ESTO request paying by STAMP is flagged unless the product is
		// DOM_LIB; an EXT request with a contract is flagged even for DOM_LIB.
		pay(SourceApp.ESTO, PaymentMethodId.STAMP);
		assertMessages(PAYMENT_METHOD);
		dr.getDeliverySpec().setProductId(ShippingConst.DOM_LIB);
		assertMessages();
		pay(SourceApp.EXT, PaymentMethodId.STAMP);
		settlement.setContractId(CONTRACT);
		assertMessages(PAYMENT_METHOD);
	}

	@Test
	void extPayerMustBeTheMoboCustomerToo() {
		dr.setSourceApp(SourceApp.EXT);
		settlement.setPaidByCustomer(MAILED_BY);
		// For EXT requests the payer must equal the MOBO customer, so MAILED_BY here draws M9129.
		assertMessages("M9129 settlementDetails.paidByCustomer");
	}

	@Test
	void missingDimensionsNeedACardOrAccountUnlessADocument() {
		size.setDocument(false);
		size.setLength(BigDecimal.ONE);
		size.setHeight(BigDecimal.ONE);
		// A non-document item missing width and weight, paid by ACCOUNT with no default card,
		// draws a message naming length; any non-null default card clears it.
		assertMessages("M9162 deliverySpec.itemSpecification.physicalCharacteristics.length");
		when(cards.getDefaultCreditCard(any())).thenReturn("visa");
		assertMessages();
	}

	@Test
	void extChargeMustEqualTheDueAmountAndFreightIsRefused() {
		dr.setSourceApp(SourceApp.EXT);
		settlement.setContractId(CONTRACT);
		dr.setPricingResult(new PricingResult());
		dr.getPricingResult().setDueAmount(new BigDecimal("12.50"));
		dr.setPreAuthorizedPayment(new PreAuthorizedPayment());
		dr.getPreAuthorizedPayment().setChargeAmount(new BigDecimal("12.5"));
		dr.setContinuousInboundFreight(true);
		// A charge of 12.5 against a due amount of 12.50 passes, so the comparison is numeric,
		// since BigDecimal.equals would fail on the differing scale. Only the freight flag is
		// reported.
		assertMessages("M7285 continuousInboundFreight");
		dr.getPreAuthorizedPayment().setChargeAmount(BigDecimal.TEN);
		assertArrayEquals(new String[] {"12.50"}, engine.validate(dr, RuleContext.DR_VALIDATION).get(0).getArgs());
		// A charge of 10 adds M7311 first, carrying the due amount as its single argument, written
		// as 12.50.
		assertMessages("M7311 preAuthorizedPayment.chargeAmount", "M7285 continuousInboundFreight");
	}

	@Test
	void smbPayerOfAReturnNeedsACardAlias() {
		dr.setReturnSpec(new DeliverySpecification());
		when(customers.isSMBCustomer(MOBO)).thenReturn(true);
		when(customers.getCreditCardAlias(MOBO)).thenReturn("");
		// A return request paid by an SMB MOBO whose mocked card alias is empty draws M9207.
		assertMessages("M9207 settlementDetails.paidByCustomer");
	}
}

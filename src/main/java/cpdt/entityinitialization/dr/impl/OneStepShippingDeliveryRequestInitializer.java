/*
 * Fills a one-step-shipping delivery request from the user's shipping preference set.
 * applyPreferences first checks the request's category and its mailed-by and mobo customer ids,
 * and creates any missing destination, recipient or item specification. It then copies the sender
 * address, billing, product and options (chosen by destination country), customs, notifications,
 * references, parcel dimensions, outlet and pickup onto the request. It ends by calling
 * applyOutputPreferences for the label printing flags. Both setter-injected sources must be set
 * before applyPreferences runs, because the customer lookups happen on every call.
 */
package cpdt.entityinitialization.dr.impl;

import cpdt.domain.common.Container;
import cpdt.domain.common.ContainerId;
import cpdt.domain.common.ContainerSource;
import cpdt.domain.common.ContractId;
import cpdt.domain.common.CostCentreId;
import cpdt.domain.common.CountryCode;
import cpdt.domain.common.CustomerId;
import cpdt.domain.common.ItemType;
import cpdt.domain.common.MailingAddress;
import cpdt.domain.common.NonDelivInstructionsCode;
import cpdt.domain.common.NotificationEmail;
import cpdt.domain.common.OutletId;
import cpdt.domain.common.Payment;
import cpdt.domain.common.PaymentMethodId;
import cpdt.domain.common.ProductCategory;
import cpdt.domain.common.ProductId;
import cpdt.domain.customer.Customer;
import cpdt.domain.customer.CustomerMOBORelationship;
import cpdt.domain.customer.CustomerSource;
import cpdt.domain.dr.CustomsSummary;
import cpdt.domain.dr.DeliveryRequest;
import cpdt.domain.dr.DeliverySpecReference;
import cpdt.domain.dr.DeliverySpecification;
import cpdt.domain.dr.Destination;
import cpdt.domain.dr.HandlingPreferences;
import cpdt.domain.dr.ItemSpecification;
import cpdt.domain.dr.Notification;
import cpdt.domain.dr.Option;
import cpdt.domain.dr.PhysicalCharacteristics;
import cpdt.domain.dr.SettlementDetails;
import cpdt.domain.preference.AddressIdentifier;
import cpdt.domain.preference.GeneralMoboPreference;
import cpdt.domain.preference.GeneralPreference;
import cpdt.domain.preference.PreferenceSet;
import cpdt.domain.preference.distribution.AddlInfoDefaults;
import cpdt.domain.preference.distribution.BillingInfoDefaults;
import cpdt.domain.preference.distribution.ParcelInfoDefaults;
import cpdt.domain.preference.distribution.ValidationDefaults;
import cpdt.domain.preference.shipping.CustomsValuesDefaults;
import cpdt.domain.preference.shipping.ServicesAndOptionsDefaults;
import cpdt.domain.preference.shipping.ShippingLabelDefaults;
import cpdt.domain.shipping.ShippingConst;
import cpdt.domain.shipping.preference.ShippingPreference;
import cpdt.domain.util.ContractIdSorter;
import cpdt.entityinitialization.dr.DeliveryRequestInitializer;
import cpdt.entityinitialization.dr.DeliveryRequestInitializerRegistry;
import cpdt.rule.util.MailingAddressUtil;
import cpdt.rule.util.UnitsUtil;

import java.math.BigDecimal;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Set;

import org.apache.commons.lang.StringUtils;

/**
 * Set the user preferences for one-step-shipping.
 */
public class OneStepShippingDeliveryRequestInitializer implements DeliveryRequestInitializer {

	/**
	 * Used to resolve the default payer, to check the payer's risk category, and to fetch the
	 * mailed-by/mobo relationship whose contracts limit the billing contract.
	 */
	private CustomerSource customerSource;
	
	/**
	 * Only consulted when the parcel preferences name a container; a failed lookup leaves the
	 * item's dimensions unchanged.
	 */
	private ContainerSource containerSource;
	
	/** The contract for the SAP State site we do not want to put in our DR. */
	private static final String SUSPENDED_SAP_STATE_CONTRACT_ID = "0000000000";
	
	
	/**
	 * A sorter to order contracts.
	 */
	private final Comparator<ContractId> CONTRACT_COMPARATOR = new ContractIdSorter();
	
	/**
	 * @param customerSource the customer information source for which to look up the customer.
	 */
	public void setCustomerSource(CustomerSource customerSource) {
		this.customerSource = customerSource;
	}
	
	/**
	 * @param containerSource the container source
	 */
	public void setContainerSource(ContainerSource containerSource) {
		this.containerSource = containerSource;
	}

	/**
	 * @see cpdt.entityinitialization.dr.DeliveryRequestInitializer#applyPreferences(cpdt.domain.dr.DeliveryRequest, cpdt.domain.preference.PreferenceSet)
	 */
	public void applyPreferences(DeliveryRequest dr, PreferenceSet preferences) {

		// The cast assumes the shipping-category preference is a ShippingPreference; anything else
		// throws ClassCastException, and a missing one fails at the first getter below.
		ShippingPreference prefs = (ShippingPreference)preferences.getPreference(ShippingConst.PREFERENCE_CATEGORY);
		
		GeneralPreference generalPreferences = preferences.getGeneralPreference();
		GeneralMoboPreference generalMoboPreferences = preferences.getGeneralMoboPreference();
		
		BillingInfoDefaults billingInfo = prefs.getBillingInfo();
		CustomsValuesDefaults customsDefaults = prefs.getCustomsValues();
		AddlInfoDefaults addlInfo = prefs.getAdditionalInfo();
		ParcelInfoDefaults parcelInfo = prefs.getParcelInfo();
		ValidationDefaults validationDefaults = prefs.getValidations();
		ServicesAndOptionsDefaults servicesAndOptionsDefaults = prefs.getServicesAndOptions();
		
		SettlementDetails settlementDetails = dr.getSettlementDetails();
		
		ProductCategory productCategory = dr.getCategory();
		
		CustomerId mailedByCustomerID = settlementDetails.getMailedByCustomer();
		CustomerId moboCustomerID = settlementDetails.getMailedOnBehalfOfCustomer();
		
		// Up to here the request has only been read, so both argument checks throw before anything
		// on it is changed.
		if (!ShippingConst.ONE_STEP_SHIPPING_CATEGORY.equals(productCategory)) {
			throw new IllegalArgumentException("DR for category " + productCategory + " passed to wrong initializer");
		}
		
		if (mailedByCustomerID == null || moboCustomerID == null) {
			throw new IllegalArgumentException("Delivery request must already have the mailed-by customer and mobo customer set");
		}
		
		DeliverySpecification deliverySpec = dr.getDeliverySpec();
		Destination destination = deliverySpec.getDestination();
		// An empty destination and recipient are created so that the country default below, and
		// the label flags in applyOutputPreferences, always have an address to read and write.
		if (destination == null) {
			destination = new Destination(new MailingAddress());   
			deliverySpec.setDestination(destination);
		}
		MailingAddress destinationAddress = destination.getRecipient();
		if (destinationAddress == null) {
			destinationAddress = new MailingAddress();
			destination.setRecipient(destinationAddress);
		}
		
		HandlingPreferences handlingPreferences = dr.getHandlingPreferences();
		
		ItemSpecification itemSpec = deliverySpec.getItemSpecification(); 
		
		// The item specification must exist because its item type, customs summary and physical
		// characteristics are used later. A null item type is not CPC_PREPAID, so the product and
		// parcel steps still run.
		if (itemSpec == null) {
			itemSpec = new ItemSpecification();
			deliverySpec.setItemSpecification(itemSpec);
		}
		ItemType itemType = itemSpec.getItemType();
		
		MailingAddress senderAddr = null;
		// With the Site identifier, the site address is used only if MailingAddressUtil accepts it
		// as a from-address; otherwise the sender stays as it was. Any other identifier takes the
		// mobo customer address without that check.
		if (AddressIdentifier.Site.equals(prefs.getShippingLabel().getAddressIdentifier())) {
			MailingAddress siteAddress = generalPreferences.getSiteAddress().getSiteContactInfo().getMailingAddress();
			if (MailingAddressUtil.isUsableAsFromAddress(siteAddress)) {
				senderAddr = siteAddress;
			}
		} else {
			senderAddr = generalMoboPreferences.getCustomerAddress().getCustomerContactInfo().getMailingAddress(); 
		}
		if (senderAddr != null) {
			// A copy is stored so that later edits to the request's sender do not reach the
			// preference object.
			deliverySpec.setSender(MailingAddress.copy(senderAddr));
		}
		
		// if there is no country code, default to Canada
		CountryCode sendToCountry = destinationAddress.getCountry();
		if (sendToCountry == null) {
			sendToCountry = CountryCode.CANADA;
			// The default is written back to the address, so the country is never null after this
			// point and every country other than Canada or the USA takes the international branch
			// below.
			destinationAddress.setCountry(sendToCountry);
		}

		//Apply Billing preferences
		
		CustomerId paidByID = billingInfo.getPaidByCustomerNumber();
		// With no payer in the billing preferences, the payer is the first element of the mobo
		// customer's payer id set, in that set's iteration order; an empty set makes the array
		// index fail.
		if (paidByID == null) {
			Customer customer = customerSource.getCustomer(moboCustomerID);
			paidByID = (CustomerId)customer.getPayerCustomerIds().toArray()[0];
		}
		settlementDetails.setPaidByCustomer(paidByID);

		PaymentMethodId mop = billingInfo.getMethodOfPayment();
		// A null method of payment leaves the existing payment on the request untouched.
		if(mop != null) {
			
			// only allow account for V2 customers
			if (mop.equals(PaymentMethodId.ACCOUNT)) {
				Customer paidByCust = customerSource.getCustomer(paidByID); 
				// Example: the preference says ACCOUNT, but the payer is in the V1 risk category,
				// so the payment is built as CREDITCARD instead.
				if (paidByCust.isV1RiskCategory()) {
					mop = PaymentMethodId.CREDITCARD;
				}
			}
			
			// The new payment replaces the old one, and only the meter info is carried across.
			Payment payment = new Payment(mop);			
			
			// carry the meter info over from the existing payment
			Payment oldPayment = settlementDetails.getPayment();
			if (oldPayment != null) {
				payment.setMeterInfo(oldPayment.getMeterInfo());
			}
			settlementDetails.setPayment(payment);
		}
		ContractId contractID = billingInfo.getContractNumber();
		// The relationship is looked up on every call, even when no contract is preferred, so
		// customerSource must answer for this customer pair.
		CustomerMOBORelationship relationship = customerSource.getMOBORelationship(mailedByCustomerID, moboCustomerID);
		Set<ContractId> contractIds = relationship.getContracts(ShippingConst.CATEGORY);
		// If the contract from the billing preferences is not a valid one for this MOBO relationship, set it to null
		if (contractID != null && !contractIds.contains(contractID)) {
			contractID = null;
		}
		// If the contract ID of a suspended state is specified by billing prefs, it should not be used.
		if (contractID != null && !contractID.getContractId().equals(SUSPENDED_SAP_STATE_CONTRACT_ID)) {
			settlementDetails.setContractId(contractID);
		}
		
		//Set the Product and Options
		//Product is not applicable for CPC Items, so don't try to set it.
		if (itemType != ItemType.CPC_PREPAID) {
			ProductId productID = null;
			Set<Option> options = null;
			NonDelivInstructionsCode nonDelivery = null;
			
			// Example: a recipient in the USA takes the USA product, options and non-delivery
			// defaults. A recipient in France takes the international ones.
			if (CountryCode.CANADA.equals(sendToCountry)) {
				//product and options defaults for Canada
				productID = servicesAndOptionsDefaults.getDomesticProductId();
				options = servicesAndOptionsDefaults.getDomesticOptions();
				nonDelivery = servicesAndOptionsDefaults.getDomesticNonDeliveryInstructions(); 
			} else if (CountryCode.USA.equals(sendToCountry)){
				//product and options for US
				productID = servicesAndOptionsDefaults.getUsaProductId();
				options = servicesAndOptionsDefaults.getUsaOptions();
				nonDelivery = servicesAndOptionsDefaults.getUsaNonDeliveryInstructions(); 
			} else if (sendToCountry != null) {
				//International product and options
				productID = servicesAndOptionsDefaults.getInternationalProductId();
				options = servicesAndOptionsDefaults.getInternationalOptions();
				nonDelivery = servicesAndOptionsDefaults.getInternationalNonDeliveryInstructions();
			} //Else Country is null.  Don't init product or options so the delivery request has no product or options set...
			
			if (productID != null) {
				deliverySpec.setProductId(productID);
				// The options set is replaced, never merged. Each preference option is copied, and
				// a null options preference gives an empty set.
				Set<Option> newOptions = new HashSet<Option>();
				
				//copy the options so we don't share objects with the preference
				if (options != null) {
					for (Option prefOption : options) {
						newOptions.add(prefOption.copy());
					}
				}
				deliverySpec.setOptions(newOptions);
				deliverySpec.setNonDelivInstructions(nonDelivery);
				
			}
		}
		
		// A return label is never requested by this initializer, whatever the request held before.
		handlingPreferences.setReturnLabelRequested(false);
				
		//Set the customs values, if there are any set in the customs values defaults
		if (!StringUtils.isBlank(customsDefaults.getAdditionalInfo()) ||
				!StringUtils.isBlank(customsDefaults.getCurrency()) ||
				!StringUtils.isBlank(customsDefaults.getExportReason()) ||
				!StringUtils.isBlank(customsDefaults.getOtherExportReason()) ||
				customsDefaults.getCadConversionRate() != null ||
				customsDefaults.isUseMaxCoverage() ) {

			// The summary is created only when at least one customs default is present. Each text
			// field is then written only when it has content, so existing values survive blank
			// defaults.
			CustomsSummary customsSummary = itemSpec.getCustomsSummary();
			if (customsSummary == null) {
				customsSummary = new CustomsSummary();
				itemSpec.setCustomsSummary(customsSummary);
			}
			
			if (!StringUtils.isBlank(customsDefaults.getAdditionalInfo())) {
				customsSummary.setAdditionalInformation(customsDefaults.getAdditionalInfo());
			}
			
			if (!StringUtils.isBlank(customsDefaults.getCurrency())) {
				customsSummary.setCurrency(customsDefaults.getCurrency());
			}
			
			if (!StringUtils.isBlank(customsDefaults.getOtherExportReason())) {
				customsSummary.setReasonForExport(customsDefaults.getOtherExportReason());
			}

			// The export reason code is written whenever it is non-null, unlike the other text
			// fields, which also skip blank values.
			if (customsDefaults.getExportReason() != null) {
				customsSummary.setReasonForExportCode(customsDefaults.getExportReason());
			}
			
			if (customsDefaults.getCadConversionRate() != null) {
				customsSummary.setCadConversionRate(customsDefaults.getCadConversionRate());
			}
			// The max-coverage flag is always overwritten once the summary is touched, including
			// with false.
			customsSummary.setUseMaxCoverage(customsDefaults.isUseMaxCoverage());
		}
		
		//Set Addl Info defaults
		dr.setContinuousInboundFreight(false);

		// These validation and COD flags are overwritten from the preferences on every call.
		handlingPreferences.setAdditionalAddressRequired(validationDefaults.isAdditionalAddressRequired());
		handlingPreferences.setCostCenterRequired(validationDefaults.isCostCenterRequired());
		handlingPreferences.setOrderIdRef1Required(validationDefaults.isOrderIdRef1Required());
		handlingPreferences.setIncludeShippingCost(servicesAndOptionsDefaults.isIncludeShippingCostsInCODAmount());
		
		Notification reqDelUpdatesPrefs = prefs.getRequestDelUpdates();
		// With no delivery-update preference, the request's notification is left as is. Otherwise
		// a fresh Notification replaces it, falling back to the old values field by field.
		if (reqDelUpdatesPrefs != null) {    			

			Notification old = deliverySpec.getNotification();
			
			// alter notifications to use old copies for those which are absent.
			Notification notification = new Notification();
			
			// The email text falls back when the preference is blank, but the subject falls back
			// only when the preference is null.
			if (!StringUtils.isBlank(reqDelUpdatesPrefs.getEmailTxt())) {
				notification.setEmailTxt(reqDelUpdatesPrefs.getEmailTxt());
			} else if (old != null) {
				notification.setEmailTxt(old.getEmailTxt());
			}
			
			if (reqDelUpdatesPrefs.getEmailSubject() != null) {
				notification.setEmailSubject(reqDelUpdatesPrefs.getEmailSubject());
			} else if (old != null) {
				notification.setEmailSubject(old.getEmailSubject());
			}
			
			// mergeNotifications writes into the email objects returned by the fresh Notification,
			// so those getters must return non-null objects.
			mergeNotifications(notification.getClientNotifEmail(),
					reqDelUpdatesPrefs.getClientNotifEmail(),
					old == null ? null : old.getClientNotifEmail());			
			mergeNotifications(notification.getClientNotifEmail2(),
					reqDelUpdatesPrefs.getClientNotifEmail2(),
					old == null ? null : old.getClientNotifEmail2());			
			mergeNotifications(notification.getMailedByNotifEmail(),
					reqDelUpdatesPrefs.getMailedByNotifEmail(),			
					old == null ? null : old.getMailedByNotifEmail());
			mergeNotifications(notification.getMoboNotifEmail(),
					reqDelUpdatesPrefs.getMoboNotifEmail(),
					old == null ? null : old.getMoboNotifEmail());
			
			deliverySpec.setNotification(notification);
		}						
		
		// Apply the reference 2 and cost centre defaults
		if(!StringUtils.isBlank(addlInfo.getItemReference2()) || addlInfo.getCostCenterId() != null) {
			// The reference is assumed to already exist on the delivery spec. It is fetched only
			// when there is something to write.
			DeliverySpecReference reference = deliverySpec.getReference();
			if (!StringUtils.isBlank(addlInfo.getItemReference2())) {
				reference.setCustomerRef2(addlInfo.getItemReference2());
			}
			CostCentreId costCenter = addlInfo.getCostCenterId();
			if (costCenter != null) {
				reference.setCostCentre(costCenter);
			}
		}
			
		//Set item characteristic preferences
		//Parcel Info Defaults are not applicable for CPC Items, so don't try to set them.
		if (itemType != ItemType.CPC_PREPAID) {
			
			// The physical characteristics are assumed to exist on the item specification. They
			// are needed below even when no container is configured.
			PhysicalCharacteristics physChars = itemSpec.getPhysicalCharacteristics();
			
			ContainerId containerId = parcelInfo.getContainerId();
			if (containerId != null) {
			
				try {
				    Container container = containerSource.getContainer(containerId);
				    
				    BigDecimal length;
				    BigDecimal height;
				    BigDecimal width;
				    BigDecimal weight;
				    
					// A unit of "I", in any case, means inch and pound values, which are converted
					// to centimetres and grams. Other units keep the lengths as stored and convert
					// the weight from kilograms to grams.
					if (container.getUnitOfMeasure().equalsIgnoreCase("I"))
					{
						length = UnitsUtil.inTocm(container.getLength(), 1);
					    height = UnitsUtil.inTocm(container.getHeight(), 1);
					    width = UnitsUtil.inTocm(container.getWidth(), 1);
					    weight = UnitsUtil.lbTog(container.getWeight(), 2);
					}
					else
					{
						length = container.getLength();
						height = container.getHeight();
						width = container.getWidth();
						weight = UnitsUtil.kgTog(container.getWeight(), 2);
					}
				    
				    // The dimensions are set even if the conversion yields null. Only the weight
				    // is guarded.
				    physChars.setLength(length);
				    physChars.setWidth(width);
				    physChars.setHeight(height);
					if (weight != null) {
						physChars.setWeight(weight);
					}
				} catch (Exception e) {
					//If the container can't be loaded, the dimensions are left as they are.
				}
			}
			
			// These three parcel flags are always overwritten from the preferences, whether or not
			// a container was applied.
			physChars.setOversized(parcelInfo.isOversized());
			physChars.setMailingTube(parcelInfo.isMailingTube());
			physChars.setUnpackaged(parcelInfo.isUnpackaged());
		}
		
		// The outlet is copied even when null, so a preference without an outlet clears it on the
		// request.
		OutletId outletId = prefs.getBillingInfo().getOutlet();
		dr.getInductionSpec().setOutletId(outletId);
		
		// set the "pickup" field in the deposit specification
		dr.getDeliverySpec().getDepositSpecification().setPickup(prefs.getBillingInfo().isPickup());
	
		// The label flags are applied last. applyOutputPreferences repeats the argument checks and
		// the destination setup on its own, so it can also be called alone.
		applyOutputPreferences(dr, preferences);
	} 

	/**
	 * The email comes from the preference unless it is blank, then from the original. With
	 * neither, the destination's email is not touched. The three event flags always come from the
	 * preference, which therefore must not be null.
	 */
	private void mergeNotifications(NotificationEmail destination, NotificationEmail prefs, NotificationEmail original)  {
		if (!StringUtils.isBlank(prefs.getEmail())) {
			destination.setEmail(prefs.getEmail());
		} else if (original != null) {
			destination.setEmail(original.getEmail());
		}
		
		destination.setOnDelivery(prefs.isOnDelivery());
		destination.setOnException(prefs.isOnException());
		destination.setOnShipment(prefs.isOnShipment());
	}	

	/**
	 * Apply the label output preferences to the delivery request.
	 */
	public void applyOutputPreferences(DeliveryRequest dr, PreferenceSet preferences) {
		// The same cast and the same preconditions as applyPreferences apply, because this method
		// is public and may run without it.
		ShippingPreference prefs = (ShippingPreference) preferences.getPreference(ShippingConst.PREFERENCE_CATEGORY);

		GeneralPreference generalPreferences = preferences.getGeneralPreference();
		
		ShippingLabelDefaults shippingLabelDefaults = prefs.getShippingLabel();

		ProductCategory productCategory = dr.getCategory();
		
		SettlementDetails settlementDetails = dr.getSettlementDetails();

		CustomerId mailedByCustomerID = settlementDetails.getMailedByCustomer();
		CustomerId moboCustomerID = settlementDetails.getMailedOnBehalfOfCustomer();

		if (!ShippingConst.ONE_STEP_SHIPPING_CATEGORY.equals(productCategory)) {
			throw new IllegalArgumentException("DR for category " + productCategory + " passed to wrong initializer");
		}
		
		if (mailedByCustomerID == null || moboCustomerID == null) {
			throw new IllegalArgumentException("Delivery request must already have the mailed-by customer and mobo customer set");
		}
		
		DeliverySpecification deliverySpec = dr.getDeliverySpec();
		Destination destination = deliverySpec.getDestination();
		if (destination == null) {
			destination = new Destination(new MailingAddress());   
			deliverySpec.setDestination(destination);
		}
		MailingAddress destinationAddress = destination.getRecipient();
		if (destinationAddress == null) {
			destinationAddress = new MailingAddress();
			destination.setRecipient(destinationAddress);
		}
		
		HandlingPreferences handlingPreferences = dr.getHandlingPreferences();

		//Set handling preferences
		CountryCode sendToCountry = destinationAddress.getCountry(); 
		
		boolean printInsuredValue = false;
		boolean printPostageRate = false;
		// The insured value and postage rate are printed only for destinations outside Canada. A
		// null country, possible when this method is called alone, counts as outside Canada.
		// Example: a recipient country of USA copies both preference flags, while CANADA forces
		// both to false.
		if (!CountryCode.CANADA.equals(sendToCountry)) {
			printInsuredValue = shippingLabelDefaults.isPrintInsuredValueOnlabel();
			printPostageRate = shippingLabelDefaults.isPrintPostageRateOnlabel();
		}
		
		handlingPreferences.setInsuredValueIncluded(printInsuredValue);
		handlingPreferences.setPostageRateIncluded(printPostageRate);
		// The label instructions flag and the packaging instructions flag are both driven by the
		// single packaging-instructions preference.
		handlingPreferences.setLabelInstructionIncluded(shippingLabelDefaults.isPrintPackagingInstructionsOnlabel());
		handlingPreferences.setPackagingInstructionsIncluded(shippingLabelDefaults.isPrintPackagingInstructionsOnlabel());
	}

	/**
	 * This initializer is for one-step shipping.  It simply copies the preferences over onto the delivery request.
	 */
	public ProductCategory getCategory() {
		return ShippingConst.ONE_STEP_SHIPPING_CATEGORY;
	}

	/**
	 * Register this initializer onto the given registry.
	 */
	public void setInitializerRegistry(DeliveryRequestInitializerRegistry registry) {
		// Registers this instance; no other state is kept from the registry.
		registry.register(this);
	}
}

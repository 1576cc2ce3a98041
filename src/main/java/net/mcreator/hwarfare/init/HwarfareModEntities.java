/*
 * Registers the hwarfare entity types and hooks two mod-bus lifecycle events for them. Each field
 * builds an EntityType.Builder at class load, but the private register helper delays the final
 * build until the DeferredRegister fires. Projectile types use MobCategory.MISC, an update
 * interval of 1 and the 0.5f, 0.5f pair passed to m_20699_. The six MONSTER types use an interval
 * of 3 and are also set up in init and given attributes in registerAttributes.
 */
package net.mcreator.hwarfare.init;

import net.mcreator.hwarfare.entity.Artilary2Entity;
import net.mcreator.hwarfare.entity.BouncygrenadeentityEntity;
import net.mcreator.hwarfare.entity.BouncygrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.BulletEntity;
import net.mcreator.hwarfare.entity.GrenadeentityEntity;
import net.mcreator.hwarfare.entity.GrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.ImpactgrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.IncendiarygrenadeentityEntity;
import net.mcreator.hwarfare.entity.IncendiarygrenadeprojectileEntity;
import net.mcreator.hwarfare.entity.MissleEntity;
import net.mcreator.hwarfare.entity.MissleupdsidedownEntity;
import net.mcreator.hwarfare.entity.NucleargrenadeprojectileEntity;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

/**
 * Subscribing on the MOD bus is what routes FMLCommonSetupEvent and EntityAttributeCreationEvent
 * to the static methods below, since both are mod-bus events.
 */
@Mod.EventBusSubscriber(modid = "hwarfare", bus = Mod.EventBusSubscriber.Bus.MOD)
public class HwarfareModEntities {
	/**
	 * Declared before the entries because each static initialiser below calls register, which uses
	 * REGISTRY.
	 */
	public static final DeferredRegister<EntityType<?>> REGISTRY = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "hwarfare");
	/**
	 * Projectile entry: it receives velocity updates and has an update interval of 1, so the
	 * client is updated every tick. The custom client factory lets the client build the entity
	 * from its spawn packet.
	 */
	public static final RegistryObject<EntityType<BulletEntity>> BULLET = register("bullet",
			EntityType.Builder.<BulletEntity>m_20704_(BulletEntity::new, MobCategory.MISC).setCustomClientFactory(BulletEntity::new).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<GrenadeprojectileEntity>> GRENADEPROJECTILE = register("grenadeprojectile",
			EntityType.Builder.<GrenadeprojectileEntity>m_20704_(GrenadeprojectileEntity::new, MobCategory.MISC).setCustomClientFactory(GrenadeprojectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Living entry with the MONSTER category, an interval of 3 and the 0.6f, 1.8f pair. This one
	 * also calls m_20719_, as do the other grenade entities and ARTILARY_2, while the two missile
	 * entries do not.
	 */
	public static final RegistryObject<EntityType<GrenadeentityEntity>> GRENADEENTITY = register("grenadeentity",
			EntityType.Builder.<GrenadeentityEntity>m_20704_(GrenadeentityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(GrenadeentityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<BouncygrenadeprojectileEntity>> BOUNCYGRENADEPROJECTILE = register("bouncygrenadeprojectile",
			EntityType.Builder.<BouncygrenadeprojectileEntity>m_20704_(BouncygrenadeprojectileEntity::new, MobCategory.MISC).setCustomClientFactory(BouncygrenadeprojectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Same settings as GRENADEENTITY; only the type and the constructor differ.
	 */
	public static final RegistryObject<EntityType<BouncygrenadeentityEntity>> BOUNCYGRENADEENTITY = register("bouncygrenadeentity",
			EntityType.Builder.<BouncygrenadeentityEntity>m_20704_(BouncygrenadeentityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(BouncygrenadeentityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<NucleargrenadeprojectileEntity>> NUCLEARGRENADEPROJECTILE = register("nucleargrenadeprojectile",
			EntityType.Builder.<NucleargrenadeprojectileEntity>m_20704_(NucleargrenadeprojectileEntity::new, MobCategory.MISC).setCustomClientFactory(NucleargrenadeprojectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	/**
	 * Unlike every other living entry, MISSLE passes 1f, 6.7f to m_20699_ instead of 0.6f, 1.8f.
	 */
	public static final RegistryObject<EntityType<MissleEntity>> MISSLE = register("missle",
			EntityType.Builder.<MissleEntity>m_20704_(MissleEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MissleEntity::new).m_20699_(1f, 6.7f));
	public static final RegistryObject<EntityType<MissleupdsidedownEntity>> MISSLEUPDSIDEDOWN = register("missleupdsidedown",
			EntityType.Builder.<MissleupdsidedownEntity>m_20704_(MissleupdsidedownEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(MissleupdsidedownEntity::new).m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<IncendiarygrenadeprojectileEntity>> INCENDIARYGRENADEPROJECTILE = register("incendiarygrenadeprojectile",
			EntityType.Builder.<IncendiarygrenadeprojectileEntity>m_20704_(IncendiarygrenadeprojectileEntity::new, MobCategory.MISC).setCustomClientFactory(IncendiarygrenadeprojectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<IncendiarygrenadeentityEntity>> INCENDIARYGRENADEENTITY = register("incendiarygrenadeentity",
			EntityType.Builder.<IncendiarygrenadeentityEntity>m_20704_(IncendiarygrenadeentityEntity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64)
					.setUpdateInterval(3).setCustomClientFactory(IncendiarygrenadeentityEntity::new).m_20719_().m_20699_(0.6f, 1.8f));
	public static final RegistryObject<EntityType<ImpactgrenadeprojectileEntity>> IMPACTGRENADEPROJECTILE = register("impactgrenadeprojectile",
			EntityType.Builder.<ImpactgrenadeprojectileEntity>m_20704_(ImpactgrenadeprojectileEntity::new, MobCategory.MISC).setCustomClientFactory(ImpactgrenadeprojectileEntity::new)
					.setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(1).m_20699_(0.5f, 0.5f));
	public static final RegistryObject<EntityType<Artilary2Entity>> ARTILARY_2 = register("artilary_2",
			EntityType.Builder.<Artilary2Entity>m_20704_(Artilary2Entity::new, MobCategory.MONSTER).setShouldReceiveVelocityUpdates(true).setTrackingRange(64).setUpdateInterval(3)
					.setCustomClientFactory(Artilary2Entity::new).m_20719_().m_20699_(0.6f, 1.8f));

	/**
	 * The builder is created at class load, but m_20712_ is called only inside the supplier, with
	 * the same string used as the registry name, so the build happens at registration time. Each
	 * field creates its own builder, so each builder serves exactly one entry.
	 */
	private static <T extends Entity> RegistryObject<EntityType<T>> register(String registryname, EntityType.Builder<T> entityTypeBuilder) {
		return REGISTRY.register(registryname, () -> entityTypeBuilder.m_20712_(registryname));
	}

	/**
	 * enqueueWork runs the lambda on the main thread after the parallel setup phase, so these
	 * static init calls do not race with other setup work. Exactly the six MONSTER-category types
	 * are listed here, and projectile types get no init.
	 */
	@SubscribeEvent
	public static void init(FMLCommonSetupEvent event) {
		event.enqueueWork(() -> {
			GrenadeentityEntity.init();
			BouncygrenadeentityEntity.init();
			MissleEntity.init();
			MissleupdsidedownEntity.init();
			IncendiarygrenadeentityEntity.init();
			Artilary2Entity.init();
		});
	}

	/**
	 * Pairs each living entity type with the attribute set built from its createAttributes(). The
	 * .get() calls are valid here because entity types are registered before this event fires. The
	 * same six types as in init appear, and projectile types are left out.
	 */
	@SubscribeEvent
	public static void registerAttributes(EntityAttributeCreationEvent event) {
		event.put(GRENADEENTITY.get(), GrenadeentityEntity.createAttributes().m_22265_());
		event.put(BOUNCYGRENADEENTITY.get(), BouncygrenadeentityEntity.createAttributes().m_22265_());
		event.put(MISSLE.get(), MissleEntity.createAttributes().m_22265_());
		event.put(MISSLEUPDSIDEDOWN.get(), MissleupdsidedownEntity.createAttributes().m_22265_());
		event.put(INCENDIARYGRENADEENTITY.get(), IncendiarygrenadeentityEntity.createAttributes().m_22265_());
		event.put(ARTILARY_2.get(), Artilary2Entity.createAttributes().m_22265_());
	}

}

/*
 * Declares the add-on's eleven vehicle entity types and registers them under sbwaddon, each built
 * lazily from its class constructor with MobCategory.MISC. ModItems' spawn items reach these types
 * through their RegistryObjects, so this register must also be attached to the event bus through
 * register.
 */
package net.torrenix.sbwaddon;

import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModEntities {
    /**
     * Deferred register over Forge's entity type registry; each id becomes sbwaddon:name.
     */
    public static final DeferredRegister<EntityType<?>> ENTITIES = DeferredRegister.create(ForgeRegistries.ENTITY_TYPES, "sbwaddon");

    /**
     * Each builder chain has the same steps. It takes the constructor reference and category, then
     * a width and height for the bounding box (2.5 by 1.8 here). Two integer settings follow, then
     * the final build call with a string that repeats the registry name. ModItems.T_32_SPAWN_ITEM
     * spawns this advanced_tank type.
     */
    public static final RegistryObject<EntityType<AdvancedTankEntity>> ADVANCED_TANK = ENTITIES.register("advanced_tank",
            () -> EntityType.Builder.<AdvancedTankEntity>m_20704_(AdvancedTankEntity::new, MobCategory.MISC).m_20699_(2.5F, 1.8F).m_20702_(10).m_20717_(1).m_20712_("advanced_tank"));
    public static final RegistryObject<EntityType<B29Entity>> B29 = ENTITIES.register("b29",
            () -> EntityType.Builder.<B29Entity>m_20704_(B29Entity::new, MobCategory.MISC).m_20699_(7.0F, 3F).m_20702_(16).m_20717_(1).m_20712_("b29"));
    public static final RegistryObject<EntityType<F22Entity>> F_22 = ENTITIES.register("f_22",
            () -> EntityType.Builder.<F22Entity>m_20704_(F22Entity::new, MobCategory.MISC).m_20699_(4.8F, 2F).m_20702_(16).m_20717_(1).m_20712_("f_22"));
    public static final RegistryObject<EntityType<Ah64ApacheEntity>> AH_64_APACHE = ENTITIES.register("ah_64_apache",
            () -> EntityType.Builder.<Ah64ApacheEntity>m_20704_(Ah64ApacheEntity::new, MobCategory.MISC).m_20699_(4.4F, 3.2F).m_20702_(16).m_20717_(1).m_20712_("ah_64_apache"));
    public static final RegistryObject<EntityType<BlackHawkEntity>> BLACK_HAWK = ENTITIES.register("black_hawk",
            () -> EntityType.Builder.<BlackHawkEntity>m_20704_(BlackHawkEntity::new, MobCategory.MISC).m_20699_(5.4F, 3.4F).m_20702_(16).m_20717_(1).m_20712_("black_hawk"));
    /**
     * The ships use far larger values than the aircraft: this one is 12 by 7 with a first integer
     * of 256, against 16 for the B29, F_22, Apache and Black Hawk.
     */
    public static final RegistryObject<EntityType<USSIndependenceEntity>> USS_INDEPENDENCE = ENTITIES.register("uss_independence",
            () -> EntityType.Builder.<USSIndependenceEntity>m_20704_(USSIndependenceEntity::new, MobCategory.MISC).m_20699_(12F, 7F).m_20702_(256).m_20717_(1).m_20712_("uss_independence"));
    /**
     * The carrier is the widest type, 25 wide but only 1 high, and has the largest first integer,
     * 320.
     */
    public static final RegistryObject<EntityType<AircraftCarrierEntity>> AIRCRAFT_CARRIER = ENTITIES.register("aircraft_carrier",
            () -> EntityType.Builder.<AircraftCarrierEntity>m_20704_(AircraftCarrierEntity::new, MobCategory.MISC).m_20699_(25F, 1F).m_20702_(320).m_20717_(1).m_20712_("aircraft_carrier"));
    public static final RegistryObject<EntityType<CramEntity>> CRAM = ENTITIES.register("cram",
            () -> EntityType.Builder.<CramEntity>m_20704_(CramEntity::new, MobCategory.MISC).m_20699_(4.25F, 4.25F).m_20702_(12).m_20717_(1).m_20712_("cram"));
    public static final RegistryObject<EntityType<HumveeEntity>> HUMVEE = ENTITIES.register("humvee",
            () -> EntityType.Builder.<HumveeEntity>m_20704_(HumveeEntity::new, MobCategory.MISC).m_20699_(3.0F, 3.2F).m_20702_(12).m_20717_(1).m_20712_("humvee"));
    /**
     * TRAIN and FLATBED have spawn items in ModItems but are absent from every creative tab list.
     */
    public static final RegistryObject<EntityType<TrainEntity>> TRAIN = ENTITIES.register("train",
            () -> EntityType.Builder.<TrainEntity>m_20704_(TrainEntity::new, MobCategory.MISC).m_20699_(4.0F, 2.6F).m_20702_(18).m_20717_(1).m_20712_("train"));
    public static final RegistryObject<EntityType<FlatbedEntity>> FLATBED = ENTITIES.register("flatbed",
            () -> EntityType.Builder.<FlatbedEntity>m_20704_(FlatbedEntity::new, MobCategory.MISC).m_20699_(3.4F, 1.6F).m_20702_(18).m_20717_(1).m_20712_("flatbed"));

    /**
     * Must be given the mod event bus; until that happens, get on these fields fails.
     */
    public static void register(IEventBus eventBus) {
        ENTITIES.register(eventBus);
    }
}

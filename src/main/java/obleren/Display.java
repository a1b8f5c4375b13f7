/*
 * Draws survival bars on the client HUD and provides an options screen for them. Forge event
 * handlers in Overlay watch menus and HUD rendering: the main menu clears the World check flag,
 * and while that flag is set the pause menu is replaced by a subclass with an extra "Survivor
 * Option" button. When both the check and xCheck flags are set, the vanilla food and air elements
 * are cancelled and a row of realHub cards is drawn instead, each styled by the realHubValue entry
 * for its 0 to 20 level. The options screen reads Data.Client.World every frame and sends changes
 * through Setting.saveConfig or setConfig packets, so it shows a new value only once that state
 * changes.
 */
package obleren;

import com.mojang.realmsclient.gui.ChatFormatting;

import java.io.IOException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiIngameMenu;
import net.minecraft.client.gui.GuiMainMenu;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.ScaledResolution;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.resources.I18n;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.client.event.GuiOpenEvent;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class Display {
    static class Overlay {

        @SubscribeEvent
        public void openGui(GuiOpenEvent event) {
            // Reaching the main menu clears the check flag, so the custom pause menu and bars stay
            // off until something sets it again.
            if (event.getGui()!=null && event.getGui().getClass() == GuiMainMenu.class) Data.Client.World.setisCheck(false);
            // The class is compared exactly, so only the vanilla pause menu is swapped; the
            // replacement openGui subclass does not match and is left alone.
            if (event.getGui()!=null && event.getGui().getClass() == GuiIngameMenu.class && Data.Client.World.getisCheck()) event.setGui(new Display.UI.Screen.openGui());
        }

        @SubscribeEvent
        public void onSurvivorBar(RenderGameOverlayEvent.Pre event) {
            if (event.getType() == RenderGameOverlayEvent.ElementType.FOOD || event.getType() == RenderGameOverlayEvent.ElementType.AIR) {
                // Cancelling stops the vanilla food and air drawing only while both flags are on;
                // otherwise the elements are drawn normally.
                event.setCanceled(Data.Client.World.getisCheck() && Data.Client.World.getxCheck());
                // The same condition is checked again, plus the func_184812_l_ player flag, so the
                // bars are drawn only when that flag is false.
                if (Data.Client.World.getisCheck() && Data.Client.World.getxCheck() && !Minecraft.func_71410_x().field_71439_g.func_184812_l_()) {
                    onSurvivorBar(Minecraft.func_71410_x().field_71439_g,event.getResolution());
                }
            }
        }

        /**
         * Lays cards left to right from the screen centre: food is always first, each enabled
         * optional bar shifts the next one 26 pixels right, and air comes last.
         */
        void onSurvivorBar(EntityPlayerSP player, ScaledResolution scale) {
            int barX = 0;
            // The food level indexes the 21-entry table directly, so it must lie between 0 and 20.
            realHub.FoodBar.render(barX,-49,scale,realHubValue.realHubValues[player.func_71024_bL().func_75116_a()]);
            // The Player getters are used as table indexes as well, so each must return 0 to 20.
            if (Data.Client.World.getsEnergy()) realHub.EnergyBar.render(barX+=26, -49,scale,realHubValue.realHubValues[Data.Client.Player.getEnergy()]);
            if (Data.Client.World.getsExcretion()) realHub.ExcretionBar.render(barX+=26, -49,scale,realHubValue.realHubValues[Data.Client.Player.getExcretion()]);
            if (Data.Client.World.getsDirty()) realHub.DirtyBar.render(barX+=26, -49,scale,realHubValue.realHubValues[Data.Client.Player.getDirty()]);
            // Air divided by 15 becomes the index, and the card appears only below 20; for example
            // 150 gives index 10, the 50% entry, and a negative result is clamped to 0.
            if (player.func_70086_ai()/15<20) realHub.AirBar.render(barX+=26, -49,scale,realHubValue.realHubValues[player.func_70086_ai()/15<0?0:player.func_70086_ai()/15]);
        }
    }

    /**
     * Each constant holds where its 9×9 icon sits in reallift.png; the icons sit side by side on
     * row 43, ten pixels apart.
     */
    enum realHub{
        FoodBar(0   ,43   ,9 ,9 ),
        EnergyBar(10,43   ,9 ,9 ),
        ExcretionBar(20   ,43 ,9 ,9 ),
        DirtyBar(30 ,43   ,9 ,9 ),
        AirBar(40 ,43     ,9 ,9 );

        int textureX,textureY,width,height;
        realHub(int textureX,int textureY,int width,int height){
            this.textureX = textureX;
            this.textureY = textureY;
            this.width = width;
            this.height = height;
        }

        /**
         * posX is measured from the horizontal screen centre and posY from the bottom edge, so -49
         * puts the card 49 pixels above the bottom.
         */
        void render(int posX,int posY,ScaledResolution scale,realHubValue value){
            GlStateManager.func_179147_l();
            // Blending with source alpha lets the translucent parts of the card and icon show the
            // HUD beneath them.
            GlStateManager.func_179112_b(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA);
            GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
            // Background Card
            Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation(Main.MODID, "textures/gui/reallift.png"));
            // The 25×20 card picks its texture by level, so the card art changes with the value.
            Minecraft.func_71410_x().field_71456_v.func_73729_b(scale.func_78326_a()/2+5+posX, scale.func_78328_b()+posY,value.getTextureX(), value.getTextureY(), 25, 20);
            // The optional 16×14 backdrop from row 53 is drawn between the card and the icon,
            // offset 5 pixels right and 2 down from the card.
            if (Setting.realBackground) Minecraft.func_71410_x().field_71456_v.func_73729_b(scale.func_78326_a()/2+10+posX, scale.func_78328_b()+posY+2, 0, 53, 16, 14);
            // The icon is drawn last, 8 pixels right and 3 down from the card, so it sits on top
            // of the card and backdrop.
            Minecraft.func_71410_x().field_71456_v.func_73729_b(scale.func_78326_a()/2+13+posX, scale.func_78328_b()+posY+3,textureX, textureY, width, height);
            // The percent text is drawn 8 pixels above the card; the centring shift uses half the
            // string's character count, not its pixel width, so "100%" moves left only 2 pixels.
            Minecraft.func_71410_x().field_71466_p.func_175063_a(""+value.getText()+"%", scale.func_78326_a()/2+9+posX-(""+value.getText()+"%").length()/2, scale.func_78328_b()+(posY-8), value.getColor());
            GlStateManager.func_179084_k();
        }
    }

    /**
     * Describes one step of a bar: the percent shown, a text colour and where its card art is in
     * the texture.
     */
    static class realHubValue{
        int text, textPos,color,textureX,textureY;
        realHubValue(int text, int textPos,int color,int textureX,int textureY){
            this.text = text;
            this.textPos = textPos;
            this.color = color;
            this.textureX = textureX;
            this.textureY = textureY;
        }

        int getText()   {return text;}
        int getTextPos(){return textPos;}
        int getColor()  {return color;}
        int getTextureX(){return textureX;}
        int getTextureY(){return textureY;}


        /**
         * Index i shows i×5 percent, from 0 at index 0 to 100 at index 20; colours move from red
         * toward green, and the card art runs along row 23 for the lower half and row 0 for the
         * upper half.
         */
        static realHubValue[] realHubValues = {
                new realHubValue(0 ,6 ,0xFF0000,225,23),
                new realHubValue(5 ,6 ,0xFB3F00,200,23),
                new realHubValue(10,2 ,0xFF4E00,200,23),
                new realHubValue(15,2 ,0xFD6200,175,23),
                new realHubValue(20,2 ,0xFE8200,150,23),
                new realHubValue(25,2 ,0xFFA700,125,23),
                new realHubValue(30,2 ,0xFDD100,100,23),
                new realHubValue(35,2 ,0xFDD100,75,23),
                new realHubValue(40,2 ,0xFFD400,50,23),
                new realHubValue(45,2 ,0xE3F500,25,23),
                new realHubValue(50,2 ,0xFDE600,0,23),
                new realHubValue(55,2 ,0xEFEE00,225,0),
                new realHubValue(60,2 ,0xDBF300,200,0),
                new realHubValue(65,2 ,0xCCE700,175,0),
                new realHubValue(70,2 ,0xD0EB00,150,0),
                new realHubValue(75,2 ,0xB9DC00,125,0),
                new realHubValue(80,2 ,0xA5CD00,100,0),
                new realHubValue(85,2 ,0xA0CC00,75,0),
                new realHubValue(90,2 ,0x8FBF00,50,0),
                new realHubValue(95,2 ,0x77A900,25,0),
                new realHubValue(100,1,0x699F00,0,0)
        };
    }

    static class Renders{
        protected static void renderObjects(){
            Renders.render(Objects.pooBucket);
        }

        protected static void render(Item item){
            // The translation key loses its first five characters, so a key of the form item.name
            // becomes name and is used as the model path in the inventory variant.
            ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(new ResourceLocation(Main.MODID, item.func_77658_a().substring(5)), "inventory"));
        }
    }

    static class UI{
        static class Screen{
            /**
             * A pause menu that keeps every vanilla button and adds one that opens the options
             * screen.
             */
            static class openGui extends GuiIngameMenu {
                public void func_73866_w_() {
                    super.func_73866_w_();
                    // Buttons are found by comparing their labels with localized strings, so all
                    // three must be present under those translations.
                    GuiButton buttonToGame = null, buttonAdvancements = null,buttonStats = null; for (GuiButton button:this.field_146292_n) {
                        if (button.field_146126_j.equals(I18n.func_135052_a("menu.returnToGame")))
                            buttonToGame=button;
                        if (button.field_146126_j.equals(I18n.func_135052_a("gui.advancements")))
                            buttonAdvancements=button;
                        if (button.field_146126_j.equals(I18n.func_135052_a("gui.stats")))
                            buttonStats=button;
                    }
                    // Return to Game is narrowed to the Advancements button's width, making space
                    // beside it for the new button.
                    buttonToGame.func_175211_a(buttonAdvancements.func_146117_b());

                    // The new button, id 13, takes the Stats button's x, the Return to Game
                    // button's y and the Advancements width, so it fills the gap left by the
                    // narrowing.
                    this.field_146292_n.add(new GuiButton(13,buttonStats.field_146128_h,buttonToGame.field_146129_i,buttonAdvancements.func_146117_b(),20,"Survivor Option"));
                }

                protected void func_146284_a(GuiButton button) throws IOException {
                    // The parent handles the vanilla buttons first; only id 13 gets extra
                    // handling.
                    super.func_146284_a(button);
                    switch(button.field_146127_k){
                        case 13:
                            // This menu is passed in as the parent screen.
                            field_146297_k.func_147108_a(new Display.UI.Screen.SurvivorOptionScreen(this));
                            break;
                    }
                }
            }

            /**
             * Options page with two toggles on top and three columns below (Energy, Excretion,
             * Dirty), each having an icon, a tolerance value with arrow buttons and an on/off
             * toggle.
             */
            static class SurvivorOptionScreen extends GuiScreen {

                GuiScreen screen;

                SurvivorOptionScreen(GuiScreen screen){
                    this.screen = screen;
                }

                public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
                    this.func_146276_q_();

                    // The three columns sit at -100, 0 and +100 pixels from the centre; x is
                    // bumped by 100 before each column.
                    int x = -200, y = 120;
                    this.field_146297_k.field_71446_o.func_110577_a(new ResourceLocation(Main.MODID, "textures/gui/reallift.png"));
                    GL11.glColor4f(1.0F, 1.0F, 1.0F, 1.0F);
                    x+=100;
                    if (Setting.realBackground) func_73729_b(this.field_146294_l / 2 + x - 9-3, y-1, 0, 53, 16, 14);
                    // Texture x values 10, 20 and 30 are the Energy, Excretion and Dirty icons
                    // listed in realHub.
                    func_73729_b(this.field_146294_l / 2 + x  - 9, y,  10*1, 43, 9, 9);
                    x+=100;
                    if (Setting.realBackground) func_73729_b(this.field_146294_l / 2 + x - 4-3, y-1, 0, 53, 16, 14);
                    func_73729_b(this.field_146294_l / 2 + x  - 4, y,  10*2, 43, 9, 9);
                    x+=100;
                    if (Setting.realBackground) func_73729_b(this.field_146294_l / 2 + x - 9-3, y-1, 0, 53, 16, 14);
                    func_73729_b(this.field_146294_l / 2 + x  - 9, y,  10*3, 43, 9, 9);

                    func_73732_a(this.field_146289_q, "Real Survivor Option", this.field_146294_l / 2, 20,-1);
                    func_73731_b(this.field_146289_q, "Turn "+(Data.Client.World.getxCheck()?ChatFormatting.GREEN+"ON":ChatFormatting.RED+"OFF")+ChatFormatting.WHITE+" This mod", this.field_146294_l / 2 -170, 48,-1);
                    func_73731_b(this.field_146289_q, "Turn "+(Setting.realBackground?ChatFormatting.GREEN+"ON":ChatFormatting.RED+"OFF")+ChatFormatting.WHITE+" Bar Background", this.field_146294_l / 2 -170, 68,-1);
                    func_73732_a(this.field_146289_q,"Toleration",this.field_146294_l/2,95,-1);
                    x = -200;
                    func_73732_a(this.field_146289_q,"Energy",this.field_146294_l/2+(x+=100)-4,140,-1);
                    func_73732_a(this.field_146289_q,"Excretion",this.field_146294_l/2+(x+=100),140,-1);
                    func_73732_a(this.field_146289_q,"Dirty",this.field_146294_l/2+(x+=100)-4,140,-1);
                    x = -200;
                    // Numbers are read live from World state, so arrow clicks show up only once
                    // that state changes.
                    func_73732_a(this.field_146289_q,""+Data.Client.World.getxEnergy(),this.field_146294_l/2+(x+=100)-4,160,-1);
                    func_73732_a(this.field_146289_q,""+Data.Client.World.getxExcretion(),this.field_146294_l/2+(x+=100),160,-1);
                    func_73732_a(this.field_146289_q,""+Data.Client.World.getxDirty(),this.field_146294_l/2+(x+=100)-4,160,-1);
                    x = -200;
                    func_73732_a(this.field_146289_q,(Data.Client.World.getsEnergy()?ChatFormatting.GREEN+"ON":ChatFormatting.RED+"OFF"),this.field_146294_l/2+(x+=100)-4,205,-1);
                    func_73732_a(this.field_146289_q,(Data.Client.World.getsExcretion()?ChatFormatting.GREEN+"ON":ChatFormatting.RED+"OFF"),this.field_146294_l/2+(x+=100),205,-1);
                    func_73732_a(this.field_146289_q,(Data.Client.World.getsDirty()?ChatFormatting.GREEN+"ON":ChatFormatting.RED+"OFF"),this.field_146294_l/2+(x+=100)-4,205,-1);

                    // The parent draws the buttons last, so they appear on top of the icons and
                    // text.
                    super.func_73863_a(mouseX, mouseY, partialTicks);
                }

                public void func_73866_w_() {
                    addButtons();
                }

                private void addButtons() {
                    // Clearing first keeps buttons from piling up when the screen is initialised
                    // again, for example after a resize.
                    this.field_146292_n.clear();

                    // The mod toggle, the arrows and the three bar toggles pass through
                    // checkButton; the background toggle below does not, so it stays clickable
                    // regardless of that player flag.
                    this.field_146292_n.add(checkButton(new RealSlider("sRealSur",0,this.field_146294_l/2+100,45,Data.Client.World.getxCheck())));
                    this.field_146292_n.add(new RealSlider("sBg",1,this.field_146294_l/2+100,45+20,Setting.realBackground));

                    int x = -200;

                    int r = 20;
                    // Arrow pairs use ids 2 to 7: an even id lowers a column and the next odd id
                    // raises it; with r at 20 the first and third pairs sit 20 pixels either side
                    // of the column.
                    this.field_146292_n.add(checkButton(new GuiButton(2,this.field_146294_l/2+(x+=100)-4-15-r,165-10,15,20,"<")));
                    this.field_146292_n.add(checkButton(new GuiButton(3,this.field_146294_l/2+x-4+r,165-10,15,20,">")));
                    this.field_146292_n.add(checkButton(new GuiButton(4,this.field_146294_l/2+(x+=100)-4-15-15,165-10,15,20,"<")));
                    this.field_146292_n.add(checkButton(new GuiButton(5,this.field_146294_l/2+x-4+7+15,165-10,15,20,">")));
                    this.field_146292_n.add(checkButton(new GuiButton(6,this.field_146294_l/2+(x+=100)-4-15-r,165-10,15,20,"<")));
                    this.field_146292_n.add(checkButton(new GuiButton(7,this.field_146294_l/2+x-4+r,165-10,15,20,">")));

                    x = -200;
                    this.field_146292_n.add(checkButton(new RealSlider("sEnergy",8,this.field_146294_l/2+(x+=100)-4-10,195-10,Data.Client.World.getsEnergy())));
                    this.field_146292_n.add(checkButton(new RealSlider("sExcretion",9,this.field_146294_l/2+(x+=100)-4-10,195-10,Data.Client.World.getsExcretion())));
                    this.field_146292_n.add(checkButton(new RealSlider("sDirty",10,this.field_146294_l/2+(x+=100)-4-10,195-10,Data.Client.World.getsDirty())));
                }

                 GuiButton checkButton(GuiButton button){
                    // Sets enabled from the same func_184812_l_ player flag that the HUD checks.
                    button.field_146124_l = Minecraft.func_71410_x().field_71439_g.func_184812_l_();
                    return button;
                 }

                 /**
                  * Only ids 2 to 7 act here; toggle clicks are handled inside RealSlider itself,
                  * so the other ids fall through with nothing to do.
                  */
                 protected void func_146284_a(GuiButton button) throws IOException {
                    if (button.field_146127_k==2) {
                        // The new value is the current value plus or minus one and is sent without
                        // a range check.
                        Network.sendToServer(new Network.Server.setConfig("xEnergy",Data.Client.World.getxEnergy()-1));
                    }else if (button.field_146127_k==3) {
                        Network.sendToServer(new Network.Server.setConfig("xEnergy",Data.Client.World.getxEnergy()+1));
                    }else if (button.field_146127_k==4) {
                        Network.sendToServer(new Network.Server.setConfig("xExcretion",Data.Client.World.getxExcretion()-1));
                    }else if (button.field_146127_k==5) {
                        Network.sendToServer(new Network.Server.setConfig("xExcretion",Data.Client.World.getxExcretion()+1));
                    }else if (button.field_146127_k==6) {
                        Network.sendToServer(new Network.Server.setConfig("xDirty",Data.Client.World.getxDirty()-1));
                    }else if (button.field_146127_k==7) {
                        Network.sendToServer(new Network.Server.setConfig("xDirty",Data.Client.World.getxDirty()+1));
                    }
                }

                /**
                 * A 20×10 on/off switch drawn from reallift.png; the value changes on click and
                 * while dragging, and each change is stored or sent right away.
                 */
                static class RealSlider extends GuiButton {

                    boolean sliderValue;
                    /**
                     * Set by a click inside the switch and cleared on release; it lets drag
                     * updates carry on.
                     */
                    boolean dragging;
                    String setting;

                    public RealSlider(String setting, int buttonId, int x, int y, boolean value) {
                        // Width is fixed at 20, which gives 12 pixels of thumb travel (width minus
                        // 8).
                        super(buttonId, x, y, 20, 10, "");
                        this.sliderValue = value;
                        this.setting = setting;
                    }

                    /**
                     * Runs every frame from the draw method, so while dragging, applyValue and its
                     * save or send happen once per frame.
                     */
                    @Override
                    protected void func_146119_b(Minecraft mc, int mouseX, int mouseY) {
                        if (this.field_146125_m && this.dragging) {
                            applyValue(mouseX);
                        }
                    }

                    @Override
                    public boolean func_146116_c(Minecraft mc, int mouseX, int mouseY) {

                        // The parent decides whether the press lands on the button; only then is
                        // the value taken from the pointer and dragging started.
                        if (super.func_146116_c(mc, mouseX, mouseY)) {
                            applyValue(mouseX);
                            this.dragging = true;
                            return true;
                        } else {
                            return false;
                        }
                    }

                    void applyValue(int mouseX){
                        // The pointer is mapped onto the 12-pixel track starting 4 pixels in, then
                        // clamped to 0 to 1; for a switch at x 100, a press at 104 gives 0 and one
                        // at 116 gives 1.
                        float val = (float)(mouseX - (this.field_146128_h + 4)) / (field_146120_f - 8);
                        val = MathHelper.func_76131_a(val, 0f, 1f);
                        // The left half of the track (below 0.5, pointer left of x+10) means true,
                        // so on is at the left.
                        sliderValue = val < .5;

                        // Only the background switch is saved locally; every other setting name
                        // goes to the server as a setConfig packet.
                        if (this.setting == "sBg"){
                            Setting.saveConfig(sliderValue);
                        }else{
                            Network.sendToServer(new Network.Server.setConfig(this.setting, sliderValue));
                        }
                    }

                    @Override
                    public void func_146118_a(int mouseX, int mouseY) {
                        this.dragging = false;
                    }

                    @Override
                    public void func_191745_a(Minecraft mc, int mouseX, int mouseY, float partialTicks) {
                        if (this.field_146125_m) {
                            mc.func_110434_K().func_110577_a(new ResourceLocation(Main.MODID, "textures/gui/reallift.png"));
                            GlStateManager.func_179131_c(1.0F, 1.0F, 1.0F, 1.0F);
                            // Hover is worked out from the pointer against the button's bounds.
                            this.field_146123_n = mouseX >= this.field_146128_h && mouseY >= this.field_146129_i && mouseX < this.field_146128_h + this.field_146120_f && mouseY < this.field_146129_i + this.field_146121_g;
                            GlStateManager.func_179147_l();
                            GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
                            GlStateManager.func_187401_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA);

                            // The track is drawn in two halves from a 200-pixel strip on row 77,
                            // its left edge and its right edge, so the ends stay intact at any
                            // width.
                            this.func_73729_b(this.field_146128_h, this.field_146129_i, 0, 77, this.field_146120_f / 2, this.field_146121_g);
                            this.func_73729_b(this.field_146128_h + this.field_146120_f / 2, this.field_146129_i, 200 - this.field_146120_f / 2, 77, this.field_146120_f / 2, this.field_146121_g);

                            // The 8-pixel thumb is two 4-pixel pieces, taken from row 67 when
                            // enabled and row 77 when disabled; it sits at offset 0 when the value
                            // is true and 12 when false.
                            this.func_73729_b(this.field_146128_h + (int)((float)(sliderValue ? 0 : 1) * (this.field_146120_f - 8)), this.field_146129_i, 0, this.field_146124_l ? 67 : 77, 4, 10);
                            this.func_73729_b(this.field_146128_h + (int)((float)(sliderValue ? 0 : 1) * (this.field_146120_f - 8)) + 4, this.field_146129_i, 196, this.field_146124_l ? 67 : 77, 4, 10);
                            // Calling the drag handler here gives continuous updates while the
                            // mouse is held down.
                            this.func_146119_b(mc, mouseX, mouseY);
                        }
                    }
                }
            }
        }
    }
}
